/*
 * Follows a health tip from the home button btnConseil to the list of 5 tips read from the raw
 * resource. A click then opens FragmentConseilSante with that tip's title and items. The send
 * button then builds an SMS intent, which Robolectric records instead of opening an app.
 */
package gdg.miagegi.monpharmacien;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import gdg.monpharmacien.ecom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConseilTest {

	@Test
	public void unConseilDeLaListeSOuvreEtSePartageParSms() {
		MainActivity main = Appli.ouvrir();
		main.findViewById(R.id.btnConseil).performClick();
		Appli.attendre();
		ListView liste = (ListView) main.findViewById(R.id.listViewConseil);
		assertEquals(5, liste.getAdapter().getCount());
		assertEquals("Bien prendre ses médicaments",
				((Conseil) liste.getAdapter().getItem(0)).getM_conseil());

		// Position 1 is "La vaccination", whose detail list holds 3 items.
		shadowOf(liste).performItemClick(1);
		Appli.attendre();
		assertEquals(FragmentConseilSante.class, Appli.ecran(main).getClass());
		assertEquals("Conseils santé", main.getSupportActionBar().getTitle());
		assertEquals("La vaccination",
				((TextView) main.findViewById(R.id.txtConseilTitre)).getText().toString());
		Adapter items = ((ListView) main.findViewById(R.id.listViewConseilDetail)).getAdapter();
		assertEquals(3, items.getCount());
		String rappels = "Pensez aux rappels : certains vaccins ne protègent que s'ils sont renouvelés";
		assertEquals(rappels, ((Item) items.getItem(1)).getM_intitule());

		// The SMS body is the detail item at index 1 followed by the fixed suffix. The data
		// "smsto:" names no recipient.
		main.findViewById(R.id.btnsend).performClick();
		Intent sms = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals(rappels + ".... Télécharger l'application Mon Pharmacien sur le PLAYSTORE",
				sms.getStringExtra("sms_body"));
	}
}
