package gdg.miagegi.monpharmacien;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import gdg.monpharmacien.ecom.R;

import java.util.List;

/**
 * MonPharmacien.
 * 
 */
@SuppressLint("HandlerLeak")
public class MainActivity extends ActionBarActivity implements
NavigationDrawerFragment.NavigationDrawerCallbacks {
	/**
	 * This message is sent to mHandler once the service connection is established.
	 */
	private static final int ON_BIND = 1;
	private Handler mHandler;
	private ServiceConnection mServiceConnection;
	private Myservice mService;
	
	
	/**
	 * Fragment chargé du menu de navigation
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;

	/**
	 * Utilisé pour stocker le titre de la vue courante
	 */
	private CharSequence mTitle;
	private List<Medicament> listeDeMedicament;
	private List<Vaccin> listeDeVaccin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				
				if(msg.what == ON_BIND){
					
					
				}
			}
			
		};
		setContentView(R.layout.activity_main);
		bindToService();
		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);
		mTitle = getTitle();
		// on definit le fragmentDrawer comme étans le fragment de navigation et on
		// lui passe le DrawerLayout
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));
		// Both lists are loaded when the activity is created. Fragments read them through the
		// getters.
		updateListVaccin();
		updateListMedicament();
	}

	private void bindToService() {
		mServiceConnection = new ServiceConnection(){

			@Override
			public void onServiceDisconnected(ComponentName name) {
				
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				// The binder is cast to BackgroundServiceBinder, so Myservice must return that
				// type when bound.
				mService = (Myservice) ((BackgroundServiceBinder) binder).getService();
				mHandler.sendEmptyMessage(ON_BIND);
				
			}
			
		};
		Intent intent = new Intent(this, Myservice.class);
		// The service is started as well as bound, so it keeps running after unbindService in
		// onDestroy until it is stopped.
		startService(intent);
		Intent intentbind = new Intent(this, Myservice.class);
		bindService(intentbind, mServiceConnection, Service.BIND_AUTO_CREATE);
		
		
	}

	// on remplace le fragment contenu dans le container par celui choisi
	@Override
	public void onNavigationDrawerItemSelected(int position) {

		// On crée une variable fragment générique qui sera attribuée a l'un
		// des fragments possible
		Fragment fragment = null;

		// le fragment a utiliser depend de la position envoyé par le fragment
		// navigation
		switch (position) {
		// Drawer position n opens the fragment with section number n + 1, and onSectionAttached
		// maps that number to the title. Any other position falls back to the home fragment.
		case 0:
			fragment = Fragment1.newInstance(1);
			break;
		case 1:
			fragment = FragmentCarnet.newInstance(2);
			break;
		case 2:
			fragment = FragmentListConseil.newInstance(3);
			break;
		case 3:
			fragment = FragmentSuivi.newInstance(4);
			break;
		default:
			fragment = Fragment1.newInstance(1);
		}
		// je remplace le fragment.
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction()
		.replace(R.id.container, fragment).commit();

	}
	public void navigationInter(int position) {

		// On crée une variable fragment générique qui sera attribuée a l'un
		// des fragments possible
		Fragment fragment = null;

		// le fragment a utiliser depend de la position envoyé par le fragment
		// navigation
		switch (position) {
		// This uses the same mapping as the drawer, plus positions 4 to 6 for the add screens,
		// which the drawer does not offer. Example: FragmentSuivi calls navigationInter(4) to open
		// FragmentAjoutMedoc, section 5.
		case 0:
			fragment = Fragment1.newInstance(1);
			break;
		case 1:
			fragment = FragmentCarnet.newInstance(2);
			break;
		case 2:
			fragment = FragmentListConseil.newInstance(3);
			break;
		case 3:
			fragment = FragmentSuivi.newInstance(4);
			break;
		case 4:
			fragment = FragmentAjoutMedoc.newInstance(5);
			break;
		case 5:
			fragment = FragmentAjoutMedoc.newInstance(6);
			break;
		case 6:
			fragment = FragmentAjoutVaccin.newInstance(7);
			break;
		default:
			fragment = Fragment1.newInstance(1);
		}
		// je remplace le fragment.
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction()
		.replace(R.id.container, fragment).commit();

	}
	public void consulterConseil(int position) {

		// On crée une variable fragment générique qui sera attribuée sur le
		// fragment du conseil santé
		Fragment fragment = null;

		// The position is passed as the section number. FragmentConseilSante uses it as the index
		// into the advice list.
		fragment = FragmentConseilSante.newInstance(position);

		// je remplace le fragment.
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction()
		.replace(R.id.container, fragment)
		.commit();

	}
	public void envoiConseil(String msg){
		// SENDTO with an "smsto:" URI and no number lets the user pick the recipient. sms_body
		// pre-fills the message text.
		Intent sms = new Intent( Intent.ACTION_SENDTO,Uri.parse("smsto:"));
		sms.putExtra("sms_body", msg);
		startActivity(sms);
	}
	public void injection(Vaccin vac){
		// Each change opens and closes its own DBmanager, then reloads the list, which replaces
		// the list object. Screens holding the previous list must be rebuilt to show the change.
		DBmanager dbM = new DBmanager(this);
		dbM.Open();
		dbM.AjouterVaccin(vac);
		dbM.Close();
		updateListVaccin();
	}
	public void supprimervac(int select) {
		DBmanager dbM = new DBmanager(this);
		dbM.Open();
		dbM.SupVaccin(select);
		dbM.Close();
		updateListVaccin();
	}
	public void ajoutMedov(Medicament med){
		DBmanager dbM = new DBmanager(this);
		dbM.Open();
		dbM.AjouterMedicament(med);
		dbM.Close();
		updateListMedicament();
	}
	public void supprimermed(int select) {
		DBmanager dbM = new DBmanager(this);
		dbM.Open();
		dbM.SupMed(select);
		dbM.Close();
		updateListMedicament();
	}
	public void updateListVaccin(){
		DBmanager dbMng = new DBmanager(this);
		dbMng.Open();
		listeDeVaccin = dbMng.Alllistevaccin();
		dbMng.Close();
	}
	public void updateListMedicament(){
		DBmanager dbMng = new DBmanager(this);
		dbMng.Open();
		listeDeMedicament = dbMng.AlllisteMed();
		dbMng.Close();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public List<Medicament> getListeDeMedicament() {
		return listeDeMedicament;
	}

	public void setListeDeMedicament(List<Medicament> listeDeMedicament) {
		this.listeDeMedicament = listeDeMedicament;
	}

	public List<Vaccin> getListeDeVaccin() {
		return listeDeVaccin;
	}

	public void setListeDeVaccin(List<Vaccin> listeDeVaccin) {
		this.listeDeVaccin = listeDeVaccin;
	}

	/**
	 * Sections 5 and 6 share one title. Numbers outside 1 to 7 leave the current title unchanged.
	 */
	public void onSectionAttached(int number) {
		switch (number) {
		case 1:
			mTitle = getString(R.string.section_main);
			break;
		case 2:
			mTitle = getString(R.string.section_carnet);
			break;
		case 3:
			mTitle = getString(R.string.section_conseil);
			break;
		case 4:
			mTitle = getString(R.string.section_suivi);
			break;
		case 5:
			mTitle = getString(R.string.section_ajout_medicament);
			break;
		case 6:
			mTitle = getString(R.string.section_ajout_medicament);
			break;
		case 7:
			mTitle = getString(R.string.section_ajout_vaccin);
			break;
		}
		// the menu is built again, and restoreActionBar shows the new title
		supportInvalidateOptionsMenu();
	}

	public void restoreActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(mTitle);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The title is restored only while the drawer is closed.
		if (!mNavigationDrawerFragment.isDrawerOpen()) {
			// Only show items in the action bar relevant to this screen
			// if the drawer is not showing. Otherwise, let the drawer
			// decide what to show in the action bar.
			getMenuInflater().inflate(R.menu.main, menu);
			restoreActionBar();
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_about) {
			new AlertDialog.Builder(this).setTitle(R.string.app_name)
					.setMessage(R.string.a_propos)
					.setPositiveButton(android.R.string.ok, null).show();

			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mServiceConnection is set in onCreate through bindToService, so this unbind matches that
		// bind.
		if(mServiceConnection != null){
			unbindService(mServiceConnection);
		}
	}
}
