package gdg.miagegi.monpharmacien;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.support.v4.app.Fragment;

import gdg.monpharmacien.ecom.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens MainActivity as Android would, with the Myservice that it binds to. */
final class Appli {
	private Appli() {
	}

	static MainActivity ouvrir() {
		// Robolectric hands a bound client no service of its own: create Myservice as Android does
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), Myservice.class),
				Robolectric.buildService(Myservice.class).create().get().onBind(null));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		attendre();
		return main;
	}

	static void attendre() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Fragment ecran(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}
}
