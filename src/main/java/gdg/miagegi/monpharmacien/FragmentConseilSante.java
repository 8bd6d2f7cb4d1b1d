/*
 * Shows one health tip. Each time its view is built, it parses the raw JSON resource donneeconseil
 * into a ConseilS and picks the tip at the index passed as the section_number argument. That tip
 * fills the title and an AdapterDetailConseil list. The send button turns the tip into an SMS text
 * and hands it to MainActivity.envoiConseil, which opens the SMS composer.
 */
package gdg.miagegi.monpharmacien;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import gdg.monpharmacien.ecom.R;

import org.json.JSONException;

/**
* Fragment  MonPharmacien. Affiche le détail d'un conseil santé choisit
* 
*/
public class FragmentConseilSante extends Fragment {
/**
 * The fragment argument representing the section number for a
 * fragment.
 */
private static final String ARG_SECTION_NUMBER = "section_number";
TextView txtTitre;
ListView listView;
Button btnSend;
private AdapterDetailConseil adapter;
private ConseilS m_Conseils;
private Conseil m_Conseil;
/**
 * Returns a new instance of this fragment for the given section
 * number.
 */
public static FragmentConseilSante newInstance(int sectionNumber) {
	FragmentConseilSante fragment = new FragmentConseilSante();
	Bundle args = new Bundle();
	args.putInt(ARG_SECTION_NUMBER, sectionNumber);
	fragment.setArguments(args);
	return fragment;
}

/**
 * Index into m_Conseils.m_listeConseils, read from the arguments in onCreateView;
 * MainActivity.consulterConseil passes the chosen list position here.
 */
private int sectionNumber;

public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	View v = inflater.inflate(R.layout.fragment_conseil, container,
			false);
	txtTitre = (TextView)v.findViewById(R.id.txtConseilTitre);
	listView = (ListView)v.findViewById(R.id.listViewConseilDetail);
	btnSend =  (Button)v.findViewById(R.id.btnsend);
	btnSend.setOnClickListener(envoimsg);
	// The JSON is parsed again on every view creation, and the result is kept only in this
	// instance's m_Conseils.
	ParserJson parseurJson = new ParserJson();
	try {
		m_Conseils = parseurJson.parseur(getActivity(),
				R.raw.donneeconseil);
	} catch (JSONException e) {
		Log.e("JSonParser", "ERREUR : erreur de lecture json"
				+ e.getMessage());
		e.printStackTrace();
	}
	Log.i("JSonParser", "nombre  : " );
	sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
	// The index must lie between 0 and the list size minus one, or get throws.
	m_Conseil = m_Conseils.m_listeConseils.get(sectionNumber);
	adapter = new AdapterDetailConseil(getActivity(),m_Conseil.getM_listeItems());
	txtTitre.setText(m_Conseil.getM_conseil());
	listView.setAdapter(adapter);
	return v;
}

public void onAttach(Activity activity) {
	super.onAttach(activity);
	// the argument is a tip's index, not a section: a tip belongs to section 3, the health tips
	((MainActivity) activity).onSectionAttached(3);
	
}
/**
 * Builds the message from the item at index 1, the tip's second item, so the tip needs at least
 * two items; the download invitation is appended after it.
 */
View.OnClickListener envoimsg = new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		String msg = m_Conseil.getM_listeItems().get(1).getM_intitule() 
				+ ".... Télécharger l'application Mon Pharmacien sur le PLAYSTORE";
		((MainActivity)getActivity()).envoiConseil(msg);
	}
};
}
