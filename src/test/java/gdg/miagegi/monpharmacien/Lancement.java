package gdg.miagegi.monpharmacien;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import gdg.monpharmacien.ecom.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The app's start in its host, Robolectric, run by the README's start command and not by mvn
 * test: the launcher Splash, its 3 s, then the MainActivity that it opens, the reminder service
 * that MainActivity starts and binds, and what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Lancement {

	@Test
	public void demarrer() {
		ServiceController<Myservice> service = Appli.lier();
		Splash splash = Robolectric.setupActivity(Splash.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent suivante = shadowOf(splash).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, suivante).setup().get();
		service.withIntent(shadowOf(main).getNextStartedService()).startCommand(0, 1);
		Appli.attendre();
		System.out.println("Écran : " + main.getSupportActionBar().getTitle());
		System.out.println(Appli.texte(main.getWindow().getDecorView(), R.id.textV1));
		System.out.println(Appli.texte(main.getWindow().getDecorView(), R.id.textV2));
		service.destroy();
	}
}
