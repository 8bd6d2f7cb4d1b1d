/*
 * Collects one medication entry: name, doses per day, a time for each dose, and a duration with a
 * unit. The validate button reads the dose count, shows the matching number of time-picker rows
 * and enables save only for counts 1 to 4. The save button copies the fields and the chosen times
 * into the shared Medicament instance, hands it to the hosting MainActivity and asks it to
 * navigate to section 3; cancel goes to section 3 directly. Validation must run before save,
 * because save reads the dose count that validation stored. The host must be MainActivity, since
 * onAttach and every handler cast the activity to it.
 */
package gdg.miagegi.monpharmacien;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import gdg.monpharmacien.ecom.R;

public class FragmentAjoutMedoc extends Fragment {
    EditText edt1,edt2,edt3;
    TimePicker tmp1,tmp2,tmp3,tmp4;
    Button btncancel,btnsave,btnValide;
    Spinner spinner;
    TextView txtnom;
    /**
     * Parallel arrays: the spinner displays listeSpinner, while the stored unit comes from listeSp
     * at the same index, so choosing "Semaine(s)" at position 1 stores "semaine(s)".
     */
    String[]listeSpinner={"Jour(s)","Semaine(s)","Mois"};
    String[]listeSp={"jour(s)","semaine(s)","mois"};
    LinearLayout layoutHeurprise2,layoutHeurprise3,layoutHeurprise4;
    /**
     * One Medicament per fragment instance; valider writes its dose count and sauver writes
     * everything else before passing the same object to the host.
     */
    Medicament med = new Medicament();
    /**
     * Set only by the spinner listener, and read by sauver as the duration unit.
     */
    private String chx;
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Stores the section number in the arguments Bundle, which onAttach reads back; a fragment
     * built with the bare constructor has no arguments, so getArguments() returns null there.
     */
    public static FragmentAjoutMedoc newInstance(int sectionNumber) {
        FragmentAjoutMedoc fragment = new FragmentAjoutMedoc();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentAjoutMedoc() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_ajout_medoc, container, false);

        // The three optional rows for doses 2 to 4; the first picker sits outside them and is
        // always shown.
        layoutHeurprise2 = (LinearLayout) view.findViewById(R.id.heurpriselayout1);
        layoutHeurprise3 = (LinearLayout) view.findViewById(R.id.heurpriselayout2);
        layoutHeurprise4 = (LinearLayout) view.findViewById(R.id.heurpriselayout3);

        tmp1 =(TimePicker) view.findViewById(R.id.timePicker1);
        tmp2 =(TimePicker) view.findViewById(R.id.timePicker2);
        tmp3 =(TimePicker) view.findViewById(R.id.timePicker3);
        tmp4 =(TimePicker) view.findViewById(R.id.timePicker4);

        btnValide = (Button) view.findViewById(R.id.btnValid);
        btncancel = (Button) view.findViewById(R.id.btncancelMed);
        btnsave = (Button) view.findViewById(R.id.btnsaveMed);
        edt1 = (EditText) view.findViewById(R.id.EdtNomMedoc);
        edt2 = (EditText) view.findViewById(R.id.EdtNombrPrise);
        edt3 = (EditText) view.findViewById(R.id.EdtDureePrise);
        spinner = (Spinner) view.findViewById(R.id.spinnerDureeMedoc);
        ArrayAdapter<String> adapterSpinner;
        adapterSpinner = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listeSpinner);
        spinner.setAdapter(adapterSpinner);
        spinner.setOnItemSelectedListener(choix);
        // Save starts disabled so the medication cannot be stored before valider has recorded a
        // dose count.
        btnsave.setEnabled(false);
        btnValide.setOnClickListener(valider);
        btnsave.setOnClickListener(sauver);
        btncancel.setOnClickListener(cancel);

        return view;
    }
    /**
     * Maps the spinner position to the lowercase unit kept in chx; with nothing selected it falls
     * back to the first unit, "jour(s)".
     */
    AdapterView.OnItemSelectedListener choix = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            chx = listeSp[position];

        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            chx = listeSp[0];

        }
    };

    View.OnClickListener valider = new View.OnClickListener() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onClick(View view) {
            // A count n of 1 to 4 shows n-1 extra time-picker rows, because the first picker is
            // always visible, and hides the others. For example, 3 reveals rows 2 and 3.
            if ( edt2.getText().toString() !=null &&  edt2.getText().toString().trim().length() >0){
                int nombre = Integer.parseInt( edt2.getText().toString());
                switch (nombre){
                    case 1 :
                        layoutHeurprise2.setVisibility(View.GONE);
                        layoutHeurprise3.setVisibility(View.GONE);
                        layoutHeurprise4.setVisibility(View.GONE);
                        btnValide.setBackgroundResource(R.color.vert);
                        btnsave.setBackgroundResource(R.color.bleu);
                        btnsave.setEnabled(true);
                        break;
                    case 2:
                        layoutHeurprise2.setVisibility(View.VISIBLE);
                        layoutHeurprise3.setVisibility(View.GONE);
                        layoutHeurprise4.setVisibility(View.GONE);
                        btnValide.setBackgroundResource(R.color.vert);
                        btnsave.setBackgroundResource(R.color.bleu);
                        btnsave.setEnabled(true);
                        break;
                    case 3:
                        layoutHeurprise2.setVisibility(View.VISIBLE);
                        layoutHeurprise3.setVisibility(View.VISIBLE);
                        layoutHeurprise4.setVisibility(View.GONE);
                        btnValide.setBackgroundResource(R.color.vert);
                        btnsave.setBackgroundResource(R.color.bleu);
                        btnsave.setEnabled(true);
                        break;
                    case 4:
                        layoutHeurprise2.setVisibility(View.VISIBLE);
                        layoutHeurprise3.setVisibility(View.VISIBLE);
                        layoutHeurprise4.setVisibility(View.VISIBLE);
                        btnValide.setBackgroundResource(R.color.vert);
                        btnsave.setBackgroundResource(R.color.bleu);
                        btnsave.setEnabled(true);
                        break;

                    // Reached for 0, negative counts and anything above 4, for example 5: all
                    // extra rows are hidden, the buttons turn red and grey, and save is disabled
                    // again.
                    default:
                        layoutHeurprise2.setVisibility(View.GONE);
                        layoutHeurprise3.setVisibility(View.GONE);
                        layoutHeurprise4.setVisibility(View.GONE);
                        btnValide.setBackgroundResource(R.color.rouge);
                        btnsave.setBackgroundResource(R.color.gris);
                        btnsave.setEnabled(false);
                        Toast tt = Toast.makeText(getActivity(),"Veuillez donner le nombre de foie que vous prennez ce médicament par jour",Toast.LENGTH_SHORT);
                        tt.show();
                        break;
                }
                // The count is stored even when out of range, but save is then disabled; for
                // counts 1 to 4 sauver reads it back to decide how many pickers to read.
                med.setM_nmbprise(nombre);
            }else{
                layoutHeurprise2.setVisibility(View.GONE);
                layoutHeurprise3.setVisibility(View.GONE);
                layoutHeurprise4.setVisibility(View.GONE);
                Toast tt = Toast.makeText(getActivity(),"Veuillez donner le nombre de foie que vous prennez ce médicament par jour",Toast.LENGTH_SHORT);
                tt.show();
                btnValide.setBackgroundResource(R.color.rouge);
                btnsave.setBackgroundResource(R.color.gris);
                btnsave.setEnabled(false);
            }

        }
    };

    View.OnClickListener sauver = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Name and duration must be non-blank; the dose count is not checked here because it
            // comes from the last successful validation.
            if (edt1.getText().toString() !=null && edt1.getText().toString().trim().length() >0
                    && edt3.getText().toString() !=null && edt3.getText().toString().trim().length() >0){
                med.setM_nom(edt1.getText().toString());
                // Creation time in milliseconds since the epoch.
                long date = System.currentTimeMillis();
                med.setM_date(date);

                // Each time is hour, a colon and minute with no zero padding, on the 24-hour scale
                // that getCurrentHour uses: a picker at 8:05 gives "8:5" and one at 14:30 gives
                // "14:30". Only the first N pickers are read for N doses.
                switch (med.getM_nmbprise()){
                    case 1:
                        med.setM_h1(tmp1.getCurrentHour()+":"+tmp1.getCurrentMinute());
                        Log.i("msg",med.getM_h1());
                        break;
                    case 2:
                        med.setM_h1(tmp1.getCurrentHour()+":"+tmp1.getCurrentMinute());
                        med.setM_h2(tmp2.getCurrentHour()+":"+tmp2.getCurrentMinute());
                        break;
                    case 3 :
                        med.setM_h1(tmp1.getCurrentHour()+":"+tmp1.getCurrentMinute());
                        med.setM_h2(tmp2.getCurrentHour()+":"+tmp2.getCurrentMinute());
                        med.setM_h3(tmp3.getCurrentHour()+":"+tmp3.getCurrentMinute());
                        break;
                    case 4 :
                        med.setM_h1(tmp1.getCurrentHour()+":"+tmp1.getCurrentMinute());
                        med.setM_h2(tmp2.getCurrentHour()+":"+tmp2.getCurrentMinute());
                        med.setM_h3(tmp3.getCurrentHour()+":"+tmp3.getCurrentMinute());
                        med.setM_h4(tmp4.getCurrentHour()+":"+tmp4.getCurrentMinute());
                        break;
                    default:
                        break;
                }

                // The duration is parsed from the raw text, then paired with the unit from chx,
                // for example 2 and "semaine(s)".
                med.setM_duree(Integer.parseInt(edt3.getText().toString()));
                med.setM_typeD(chx);
                ((MainActivity)getActivity()).ajoutMedov(med);
                ((MainActivity)getActivity()).navigationInter(3);
            }
            else{
            Toast tt = Toast.makeText(getActivity(),"Veuillez bien renseigner les chanps",Toast.LENGTH_SHORT);
            tt.show();
            }

        }
    };
    /**
     * Leaves the form for section 3 without touching med.
     */
    View.OnClickListener cancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((MainActivity)getActivity()).navigationInter(3);
        }
    };


    /**
     * Reports the section number from newInstance to the host activity as soon as the fragment is
     * attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(
                getArguments().getInt(ARG_SECTION_NUMBER));
    }

}
