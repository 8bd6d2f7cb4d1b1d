/*
 * Lists the medicines being taken in a grid and lets the user inspect or delete them. The grid is
 * fed with the list MainActivity holds. A tap opens a dialog that spells out the intake schedule,
 * and the add button asks MainActivity for position 4, the add-medicine screen. Deleting takes two
 * steps: a long press stores the medicine's id in select and returns false, so the grid then opens
 * the context menu registered in onCreateView. Choosing its sup item removes that id through
 * MainActivity and reloads this screen.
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
import android.widget.GridView;
import android.widget.TextView;

import gdg.monpharmacien.ecom.R;

import java.util.List;

/**
 * Fragment  MonPharmacien.Affiche la liste des médicaments encours de consommation et permet de les
 * supprimer
 * 
 */
public class FragmentSuivi extends Fragment {
	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * tous les composants utile a la vue
	 */
	GridView grillemedicament;
	AdapterGridmedicament adapter;
	Button btnajoutMedoc;
	/**
	 * This is the same List object MainActivity returned when the view was built. MainActivity
	 * reassigns its own field after each add or delete, so this reference sees the change only
	 * once the fragment is re-created.
	 */
	private List<Medicament> listMedicament;
	/**
	 * Database id (getM_id) of the last long-pressed medicine, not its grid position;
	 * onContextItemSelected deletes by this id.
	 */
	int select;
	/**
	 * Most recent dialog from showDialog; okCancel cancels whichever dialog this field holds.
	 */
	Dialog dialog;
	private Button btnokDialog;
	private TextView txt1;
	private TextView txt2;
	
	public static FragmentSuivi newInstance(int sectionNumber) {
		FragmentSuivi fragment = new FragmentSuivi();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	public FragmentSuivi() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_suivi, container, false);
		btnajoutMedoc = (Button) v.findViewById(R.id.imgbtnAjoutMedoc);
		grillemedicament = (GridView) v.findViewById(R.id.GridView01);
		listMedicament = ((MainActivity) getActivity())
				.getListeDeMedicament();
		adapter = new AdapterGridmedicament(listMedicament,
				getActivity());
		grillemedicament.setAdapter(adapter);
		btnajoutMedoc.setOnClickListener(ajouterMedoc);
		grillemedicament.setOnItemLongClickListener(longclick);
		grillemedicament.setOnItemClickListener(infobulle);
		// Without this registration, the long press would still set select but no menu would
		// appear.
		registerForContextMenu(grillemedicament);
		return v;
	}

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		((MainActivity) activity).onSectionAttached(getArguments().getInt(
				ARG_SECTION_NUMBER));
	}

	AdapterView.OnItemClickListener infobulle = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			showDialog(position);

		}
	};
	//finit info bulle

	View.OnClickListener ajouterMedoc = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			((MainActivity) getActivity()).navigationInter(4);

		}

	};

	AdapterView.OnItemLongClickListener longclick = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			select = listMedicament.get(position).getM_id();
			// Returning false leaves the long press unhandled, so the grid goes on to show the
			// context menu after select is set.
			return false;
		}
	};
	//finit le long click mais l'id est mémorisé

	public boolean onContextItemSelected(MenuItem item) {
		boolean res = false;

		switch (item.getItemId()) {
		// After the delete, navigating to position 3 replaces this fragment with a fresh
		// FragmentSuivi, which reads MainActivity's updated list.
		case R.id.sup:
			((MainActivity) getActivity()).supprimermed(select);
			((MainActivity) getActivity()).navigationInter(3);
			res = true;
			break;
			
		//le reste de appel du super 
		default:
			res = super.onContextItemSelected(item);
			break;
		}

		return res;

	}
	//finit le menu contextuel

	private void showDialog(int position) {
		dialog = new Dialog(getActivity());
		dialog.setTitle("info");
		dialog.setContentView(R.layout.dialog_suivi);
		txt1 = (TextView) dialog.findViewById(R.id.txtdialog1);
		txt2 = (TextView) dialog.findViewById(R.id.txtdialog2);
		btnokDialog = (Button) dialog.findViewById(R.id.btnokDialog);
		txt1.setText(listMedicament.get(position).getM_nom());
		String d1 = null;
		// The wording depends on which hour fields are set, checked in the order h2, h3, h4. The
		// count shown is m_nmbprise itself, not the number of hours. Example: h1 08:00, h2 20:00,
		// h3 null and m_nmbprise 2 give "2 prises par jour aux heures suivantes : 08:00 et 20:00".
		if (listMedicament.get(position).getM_h2() == null) {
			d1 = listMedicament.get(position).getM_nmbprise()
					+ " prise par jour a : "
					+ listMedicament.get(position).getM_h1();
		} else if (listMedicament.get(position).getM_h3() == null) {
			d1 = listMedicament.get(position).getM_nmbprise()
					+ " prises par jour aux heures suivantes : "
					+ listMedicament.get(position).getM_h1() + " et "
					+ listMedicament.get(position).getM_h2();
		} else if (listMedicament.get(position).getM_h4() == null) {
			d1 = listMedicament.get(position).getM_nmbprise()
					+ " prises par jour aux heures suivantes : "
					+ listMedicament.get(position).getM_h1() + " , "
					+ listMedicament.get(position).getM_h2() + " et "
					+ listMedicament.get(position).getM_h3();
		} else {
			d1 = listMedicament.get(position).getM_nmbprise()
					+ " prises par jour aux heures suivantes : "
					+ listMedicament.get(position).getM_h1() + " , "
					+ listMedicament.get(position).getM_h2() + " , "
					+ listMedicament.get(position).getM_h3() + " et "
					+ listMedicament.get(position).getM_h4();
		}

		// Adds the stop rule; with m_duree 7 and m_typeD jours, the text continues ". Au-delà de 7
		// jours de prise vous devez stopper…".
		d1 = d1 + ". Au-delà de "
				+ listMedicament.get(position).getM_duree() + " "
				+ listMedicament.get(position).getM_typeD()
				+ " de prise vous devez stopper la consommation de ce médicament. ";

		txt2.setText(d1);
		btnokDialog.setOnClickListener(okCancel);
		dialog.show();

	}
	View.OnClickListener okCancel = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dialog.cancel();

		}
	};

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater mi = getActivity().getMenuInflater();
		mi.inflate(R.menu.contextuel_menu, menu);
	}
	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

}
