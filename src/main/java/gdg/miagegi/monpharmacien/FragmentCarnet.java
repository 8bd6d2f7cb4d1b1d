/*
 * Lists the vaccines held by MainActivity through an AdapterVaccin and lets the user view or
 * delete them. A tap opens a dialog with the vaccine's name, description and protection duration.
 * A long press records the vaccine's id and lets the registered context menu open; choosing its
 * delete entry removes that id through the host and reloads section 1. The add button navigates to
 * section 6, the vaccine form.
 */
package gdg.miagegi.monpharmacien;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import gdg.monpharmacien.ecom.R;

import java.util.List;

public class FragmentCarnet extends Fragment {
    ListView listViewVac;
    Button btnajoutvaccin;
    private Button btnokDialog;
    private TextView txt1;
    private TextView txt2;
    Dialog dDialog;
    private AdapterVaccin adapter;
    /**
     * Fetched from the host in onCreateView; list positions from the ListView index straight into
     * it.
     */
    public List<Vaccin> listeVaccin = null;
    Vaccin vac = new Vaccin();
    /**
     * Holds the id of the last long-pressed vaccine, not its position; onContextItemSelected
     * deletes by this id.
     */
    int select;
    private static final String ARG_SECTION_NUMBER = "section_number";


    public static FragmentCarnet newInstance(int sectionNumber) {
        FragmentCarnet fragment = new FragmentCarnet();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentCarnet() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_carnet, container, false);
        listViewVac = (ListView) view.findViewById(R.id.listViewVac);
        btnajoutvaccin = (Button) view.findViewById(R.id.btnAjoutVaccin);
        btnajoutvaccin.setOnClickListener(ajouterVaccin);
        // The adapter is built over this same list reference from the host.
        listeVaccin = ((MainActivity)getActivity()).getListeDeVaccin();
        adapter = new AdapterVaccin(getActivity(), listeVaccin);
        listViewVac.setAdapter(adapter);
        listViewVac.setOnItemLongClickListener(longSelect);
        listViewVac.setOnItemClickListener(viewVaccin);
        registerForContextMenu(listViewVac);

        return view;
    }
    /**
     * Returning false leaves the long press unconsumed, so the context menu registered on the list
     * still opens after the id is recorded.
     */
    AdapterView.OnItemLongClickListener longSelect = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            select = listeVaccin.get(position).getM_id();
            return false;
        }
    };
    AdapterView.OnItemClickListener viewVaccin = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            showDialog(position);
        }
    };


    View.OnClickListener ajouterVaccin = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((MainActivity)getActivity()).navigationInter(6);
        }
    };
    /**
     * A new Dialog is built on every tap and stored in dDialog so the OK button's listener can
     * dismiss it.
     */
    private void showDialog( int position) {
        String content;
        dDialog = new Dialog(getActivity());
        dDialog.setTitle("info");
        dDialog.setContentView(R.layout.dialog_suivi);
        txt1 = (TextView) dDialog.findViewById(R.id.txtdialog1);
        txt2 = (TextView) dDialog.findViewById(R.id.txtdialog2);
        btnokDialog = (Button) dDialog.findViewById(R.id.btnokDialog);
        String dtype;
        // Only "mois" shows "Mois"; any other stored unit, such as "annee" from the vaccine form,
        // shows "Année(s)".
        if(listeVaccin.get(position).getM_TypeD().equals("mois")){
            dtype ="Mois";
        }
        else {
            dtype ="Année(s)";
        }
        // For description "Rappel", duration 6 and unit "mois" the text reads "Rappel ce vaccin à
        // une durée de protection de 6 Mois".
        content = listeVaccin.get(position).getM_descriptionVaccin()+" ce vaccin à une durée de protection de "+listeVaccin.get(position).getM_Duree()+" "+dtype;
        txt1.setText(listeVaccin.get(position).getM_nomVaccin());
        txt2.setText(content);
        btnokDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dDialog.dismiss();
            }
        });
        dDialog.show();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Deletes the vaccine chosen by the preceding long press, then navigates to section 1
            // so the list is shown again.
            case R.id.sup :
                ((MainActivity)getActivity()).supprimervac(select);
                ((MainActivity)getActivity()).navigationInter(1);
                return  true;

            // Items other than the delete entry fall through to the default handling.
            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Builds the menu from contextuel_menu each time a long press on the registered list opens it.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.contextuel_menu,menu);
    }
    /**
     * Reports this fragment's section number to the host, which must be MainActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(
                getArguments().getInt(ARG_SECTION_NUMBER));
    }
}
