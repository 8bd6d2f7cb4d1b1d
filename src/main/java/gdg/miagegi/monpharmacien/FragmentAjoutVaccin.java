/*
 * Collects a vaccination entry: name, description, a protection duration with a unit, and the date
 * it was given. The unit spinner writes straight into the shared Vaccin object as its selection
 * changes, and the save button fills in the remaining fields once all text fields are non-blank.
 * Save then passes the Vaccin to MainActivity's injection method and navigates to section 1;
 * cancel returns to section 1 without saving.
 */
package gdg.miagegi.monpharmacien;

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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import gdg.monpharmacien.ecom.R;

public class FragmentAjoutVaccin extends Fragment {
    EditText edtNomV,edtDescriptV,edtDureeV;
    Spinner spinner;
    DatePicker datePicker;
    Button btncancel,btnsave;
    /**
     * Shared by the spinner listener, which sets the unit, and saveVaccin, which sets every other
     * field.
     */
    Vaccin vac = new Vaccin();
    /**
     * Display labels; spinneritemv holds the stored value at the same index, so "Année(s)" at
     * position 1 is stored as "annee".
     */
    String[]spinneritem={"Mois","Année(s)"};
    String[]spinneritemv={"mois","annee"};
    private static final String ARG_SECTION_NUMBER = "section_number";


    public static FragmentAjoutVaccin newInstance(int sectionNumber) {
        FragmentAjoutVaccin fragment = new FragmentAjoutVaccin();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentAjoutVaccin() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ajout_vaccin, container, false);
        edtNomV = (EditText) view.findViewById(R.id.edtNomVaccin);
        edtDescriptV = (EditText) view.findViewById(R.id.edtDetailVaccin);
        edtDureeV = (EditText) view.findViewById(R.id.edtDureeVaccin);
        datePicker = (DatePicker) view.findViewById(R.id.datePickerV);
        spinner = (Spinner) view.findViewById(R.id.spinnerV);
        btncancel = (Button) view.findViewById(R.id.btncancel);
        btnsave = (Button) view.findViewById(R.id.btnsave);
        // Starts the picker at 1 January 1960, since DatePicker months are zero-based and 0 means
        // January; the change listener does nothing.
        datePicker.init(1960, 0, 1, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
        ArrayAdapter<String> adapterSpinner;
        adapterSpinner = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, spinneritem);
        spinner.setAdapter(adapterSpinner);
        spinner.setOnItemSelectedListener(select);
        btnsave.setOnClickListener(saveVaccin);
        btncancel.setOnClickListener(cancel);

        return view;
    }

    View.OnClickListener saveVaccin = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // All three fields must contain non-whitespace text before anything is written to vac.
            if (edtNomV.getText().toString() !=null && edtNomV.getText().toString().trim().length() >0
                    && edtDescriptV.getText().toString() !=null && edtDescriptV.getText().toString().trim().length() >0
                    && edtDureeV.getText().toString() !=null && edtDureeV.getText().toString().trim().length() >0){
                vac.setM_nomVaccin(edtNomV.getText().toString());
                vac.setM_descriptionVaccin(edtDescriptV.getText().toString());
                vac.setM_Duree(Integer.parseInt(edtDureeV.getText().toString()));
                // DatePicker months are 0 to 11, hence the +1; parts are not zero-padded, so 5
                // March 2001 becomes "2001-3-5".
                vac.setM_dateVaccin(datePicker.getYear()+"-"+(datePicker.getMonth()+1)+"-"+datePicker.getDayOfMonth());
                // The toast appears before the host receives the vaccine through injection and the
                // view switches to section 1.
                Toast tt = Toast.makeText(getActivity()," Patientez svp ",Toast.LENGTH_SHORT);
                tt.show();
                ((MainActivity)getActivity()).injection(vac);

                ((MainActivity)getActivity()).navigationInter(1);
            }else {
                Toast tt = Toast.makeText(getActivity(),"Remplissez tous les champs svp",Toast.LENGTH_SHORT);
                tt.show();
            }

        }
    };
    View.OnClickListener cancel= new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((MainActivity)getActivity()).navigationInter(1);
        }
    };
    /**
     * Keeps vac's unit in step with the spinner; with no selection it falls back to "mois".
     */
    AdapterView.OnItemSelectedListener select = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        vac.setM_TypeD(spinneritemv[position]);
            Log.e("vaccin",vac.getM_TypeD());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            vac.setM_TypeD(spinneritemv[0]);
            Log.e("vaccin",vac.getM_TypeD());
        }
    };
    /**
     * Tells the host which section is now shown, using the number stored by newInstance.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(
                getArguments().getInt(ARG_SECTION_NUMBER));
    }

}
