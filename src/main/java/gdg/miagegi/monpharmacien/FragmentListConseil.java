/*
 * Reads the health tips from the raw JSON resource through ParserJson and hands them to
 * AdapterListConseil for the ListView. A click passes only the row position to
 * MainActivity.consulterConseil. On attach, the fragment reports the section number stored by
 * newInstance to MainActivity.onSectionAttached. It must therefore be created through newInstance
 * and hosted by MainActivity.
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
import android.widget.ListView;

import gdg.monpharmacien.ecom.R;

import org.json.JSONException;

/**
 * Fragment MonPharmacien. Affiche la liste des conseils santé; un conseil choisi s'ouvre dans
 * FragmentConseilSante.
 */
public class FragmentListConseil extends Fragment {
	/**
	 * Key under which newInstance stores the section number and onAttach reads it back.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";
	ListView listViewConseil;
	private AdapterListConseil adapter;
	private ConseilS m_Conseils;

	public static FragmentListConseil newInstance(int sectionNumber) {
		FragmentListConseil fragment = new FragmentListConseil();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Android recreates fragments through this public no-argument constructor, which is why the
	 * section number travels in the arguments Bundle.
	 */
	public FragmentListConseil() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_list_conseil, container, false);
		listViewConseil = (ListView) v.findViewById(R.id.listViewConseil);
		try {
			// Runs on every onCreateView, so each return to this screen reparses the resource into
			// a new m_Conseils.
			m_Conseils = new ParserJson().parseur(getActivity(), R.raw.donneeconseil);
		} catch (JSONException e) {
			Log.e("JSonParser", "ERREUR : erreur de lecture json" + e.getMessage());
			e.printStackTrace();
		}
		adapter = new AdapterListConseil(getActivity(), m_Conseils.getM_listeConseils());
		listViewConseil.setAdapter(adapter);
		listViewConseil.setOnItemClickListener(consulter);
		return v;
	}

	/**
	 * Sends the clicked position, not the Conseil, so MainActivity must resolve it against the
	 * same order of tips shown here.
	 */
	AdapterView.OnItemClickListener consulter = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			((MainActivity) getActivity()).consulterConseil(position);
		}
	};

	/**
	 * Without the arguments set by newInstance, getArguments() is null here; a host other than
	 * MainActivity fails the cast.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		((MainActivity) activity).onSectionAttached(getArguments().getInt(
				ARG_SECTION_NUMBER));
	}
}
