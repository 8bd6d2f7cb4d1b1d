package gdg.miagegi.monpharmacien;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import gdg.monpharmacien.ecom.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Opens MainActivity as Android would, with the Myservice that it binds to. */
final class Appli {
	private Appli() {
	}

	/** Robolectric hands a bound client no service of its own: create Myservice as Android does. */
	static ServiceController<Myservice> lier() {
		ServiceController<Myservice> service = Robolectric.buildService(Myservice.class).create();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), Myservice.class),
				service.get().onBind(null));
		return service;
	}

	static MainActivity ouvrir() {
		lier();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		attendre();
		return main;
	}

	/** A medicament of 5 days, as the add form stores it, with its dose times ("H:M"). */
	static Medicament medicament(String nom, String... heures) {
		Medicament med = new Medicament();
		med.setM_nom(nom);
		med.setM_nmbprise(heures.length);
		med.setM_h1(heures[0]);
		med.setM_h2(heures.length > 1 ? heures[1] : null);
		med.setM_h3(heures.length > 2 ? heures[2] : null);
		med.setM_h4(heures.length > 3 ? heures[3] : null);
		med.setM_duree(5);
		med.setM_typeD("jour(s)");
		return med;
	}

	static void attendre() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Fragment ecran(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	static String texte(View racine, int id) {
		return ((TextView) racine.findViewById(id)).getText().toString();
	}

	static void saisir(View racine, int id, String valeur) {
		((EditText) racine.findViewById(id)).setText(valeur);
	}

	static void cliquer(MainActivity main, int id) {
		main.findViewById(id).performClick();
		attendre();
	}
}
