/*
 * Checks startup. Splash starts MainActivity and finishes at 3 seconds, not before. Pressing back
 * during the wait finishes Splash without starting anything. With no data, the home screen shows
 * Fragment1, the title "Accueil" and both empty-state texts.
 */
package gdg.miagegi.monpharmacien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import gdg.monpharmacien.ecom.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

	@Test
	public void splashOuvreLAccueilApresTroisSecondes() {
		Splash splash = Robolectric.setupActivity(Splash.class);
		// At 2900 ms nothing has started yet; the next 100 ms reach 3000 ms and trigger the start,
		// which pins the delay between 2.9 and 3 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent suivante = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), suivante.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The home screen is built through Appli.ouvrir rather than from the splash's intent, so
		// that Myservice is bound first.
		MainActivity main = Appli.ouvrir();
		assertTrue(Appli.ecran(main) instanceof Fragment1);
		assertEquals("Accueil", main.getSupportActionBar().getTitle());
		assertEquals("Vous ne suivez aucun traitement en ce moment .",
				Appli.texte(main.getWindow().getDecorView(), R.id.textV1));
		assertEquals("Aucun vaccin !Vous n'êtes protégé contre aucune maladie .",
				Appli.texte(main.getWindow().getDecorView(), R.id.textV2));
	}

	@Test
	public void retourPendantLeSplashFermeLAppli() {
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
		splash.get().onBackPressed();
		// Even after the full 3 s elapse, no activity is started once back was pressed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.get().isFinishing());
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
