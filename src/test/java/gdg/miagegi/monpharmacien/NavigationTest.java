/*
 * Checks that each of the 4 drawer entries, a home button and the About menu item open the right
 * screen or dialog. Robolectric runs no drawing, so the drawer slide is advanced by hand with
 * glisser before isDrawerOpen is read. The screen and the action-bar title are then read back
 * after each choice.
 */
package gdg.miagegi.monpharmacien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import gdg.monpharmacien.ecom.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@Test
	public void chaqueSectionDuMenuOuvreSonEcranAvecSonTitre() {
		MainActivity main = Appli.ouvrir();
		// The same id finds both the menu's ListView and, through the fragment manager,
		// NavigationDrawerFragment.
		ListView menu = (ListView) main.findViewById(R.id.navigation_drawer);
		DrawerLayout tiroir = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		String[] titres = { "Accueil", "Carnet de vaccination", "Conseils santé",
				"Suivi des médicaments" };
		Class<?>[] ecrans = { Fragment1.class, FragmentCarnet.class, FragmentListConseil.class,
				FragmentSuivi.class };
		NavigationDrawerFragment navigation = (NavigationDrawerFragment) main
				.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		assertEquals(4, menu.getAdapter().getCount());
		// Walked from 3 down to 0 so that each click moves away from the previous screen; the
		// first, 3, already differs from home at start.
		for (int position : new int[] { 3, 2, 1, 0 }) {
			assertEquals(titres[position], menu.getAdapter().getItem(position));
			tiroir.openDrawer(menu);
			glisser(tiroir);
			assertTrue(navigation.isDrawerOpen());
			// The click closes the drawer through selectItem and then tells MainActivity which
			// section to show.
			shadowOf(menu).performItemClick(position);
			glisser(tiroir);
			assertFalse(navigation.isDrawerOpen());
			assertEquals(ecrans[position], Appli.ecran(main).getClass());
			assertEquals(titres[position], main.getSupportActionBar().getTitle());
		}
	}

	/** Robolectric draws nothing, so the drawer's slide is moved on by hand. */
	private static void glisser(DrawerLayout tiroir) {
		// 50 steps of 20 ms, 1 simulated second, each followed by computeScroll to move the slide
		// on.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			tiroir.computeScroll();
		}
	}

	@Test
	public void unBoutonDeLAccueilOuvreSaSectionAvecSonTitre() {
		MainActivity main = Appli.ouvrir();
		main.findViewById(R.id.btnSuivi).performClick();
		Appli.attendre();
		assertEquals(FragmentSuivi.class, Appli.ecran(main).getClass());
		assertEquals("Suivi des médicaments", main.getSupportActionBar().getTitle());
	}

	@Test
	public void aProposAfficheLeNomEtLeRoleDeLAppli() {
		MainActivity main = Appli.ouvrir();
		// clickMenuItem returns true only if the activity handled the item.
		assertTrue(shadowOf(main).clickMenuItem(R.id.action_about));
		Dialog dialogue = ShadowDialog.getLatestDialog();
		assertTrue(dialogue.isShowing());
		assertEquals(main.getString(R.string.a_propos),
				((TextView) dialogue.findViewById(android.R.id.message)).getText().toString());
	}
}
