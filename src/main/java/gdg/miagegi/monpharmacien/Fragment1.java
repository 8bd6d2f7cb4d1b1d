/*
 * Home-screen fragment whose three buttons ask the hosting MainActivity to switch screens and
 * whose two texts summarise how many medicines and vaccines that activity holds. It casts
 * getActivity() to MainActivity throughout, so it only works inside that activity. It should be
 * created through newInstance so that onAttach finds its section number in the arguments.
 */
package gdg.miagegi.monpharmacien;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import gdg.monpharmacien.ecom.R;

import java.util.List;

public class Fragment1 extends Fragment{
    Button btnSuivi;
    Button btnConseil;
    Button btnCarnet;
    Dialog dlg;
    private List<Medicament> medlist;
    private List<Vaccin> vaclist;

    TextView txtSuivi,txtVaccin;
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * The section number travels in the arguments bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static Fragment1 newInstance(int sectionNumber) {
        Fragment1 fragment = new Fragment1();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public Fragment1(){

    }

    /**
     * Each listener sends a fixed code; the wiring below gives 1 to btnCarnet, 2 to btnConseil and
     * 3 to btnSuivi.
     */
    View.OnClickListener onclick1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           ((MainActivity) getActivity()).navigationInter(1);
        }
    };
    View.OnClickListener onclick2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((MainActivity) getActivity()).navigationInter(2);
        }
    };
    View.OnClickListener onclick3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((MainActivity) getActivity()).navigationInter(3);
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main,container,false);

        btnCarnet = (Button)v.findViewById(R.id.btnCarnet);
        btnConseil = (Button)v.findViewById(R.id.btnConseil);
        btnSuivi = (Button)v.findViewById(R.id.btnSuivi);
        btnCarnet.setOnClickListener(onclick1);
        btnConseil.setOnClickListener(onclick2);
        btnSuivi.setOnClickListener(onclick3);
        txtSuivi = (TextView)v.findViewById(R.id.textV1);
        txtVaccin = (TextView)v.findViewById(R.id.textV2);

        // Counts are read each time the view is built, so they reflect the activity's lists at
        // that moment.
        medlist    = ((MainActivity)getActivity()).getListeDeMedicament();
        vaclist    = ((MainActivity)getActivity()).getListeDeVaccin();

        // Example: with 3 medicines the text reads "Vous suivez un traitement comprenant 3
        // médicament(s) ."; with none the fixed no-treatment sentence is shown.
        if(medlist.size()!=0){
            txtSuivi.setText("Vous suivez un traitement comprenant "+medlist.size()+" médicament(s) .");
        }else{
            txtSuivi.setText("Vous ne suivez aucun traitement en ce moment .");

        }
        // Same pattern for vaccines: 2 saved gives "Vous avez enregistré 2 vaccin(s) .".
        if(vaclist.size()!=0) {
            txtVaccin.setText("Vous avez enregistré " + vaclist.size() + " vaccin(s) .");
        }else{
            txtVaccin.setText("Aucun vaccin !Vous n'êtes protégé contre aucune maladie .");
        }
        return v;
    }



    @Override
    public void onAttach(Activity activity) {
        // A fragment built with the bare constructor has no arguments, so getArguments() returns
        // null and this call throws.
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(
                getArguments().getInt(ARG_SECTION_NUMBER));
    }
}
