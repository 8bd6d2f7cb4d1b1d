/*
 * Robolectric checks of the vaccination record: the home counters, the add-vaccine form with its
 * refusal and cancel, and the record list with its state icons, detail dialog and context-menu
 * delete. Each test opens a fresh MainActivity through Appli.ouvrir. It adds data either directly
 * through ajoutMedov and injection or through the form. It idles the main looper with
 * Appli.attendre so that pending fragment changes finish, then reads views and MainActivity's
 * lists.
 */
package gdg.miagegi.monpharmacien;

import static gdg.miagegi.monpharmacien.Appli.cliquer;
import static gdg.miagegi.monpharmacien.Appli.saisir;
import static gdg.miagegi.monpharmacien.Appli.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import gdg.monpharmacien.ecom.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarnetTest {

	@Test
	public void lAccueilCompteMedicamentsEtVaccins() {
		MainActivity main = Appli.ouvrir();
		// One medicament with one dose and one with two: the home text counts medicaments, not
		// doses, so it reads 2.
		main.ajoutMedov(Appli.medicament("Doliprane", "8:0"));
		main.ajoutMedov(Appli.medicament("Spasfon", "8:0", "20:0"));
		main.injection(new Vaccin(0, "BCG", "tuberculose", "2020-1-1", 1, "annee"));
		// Home is reopened after the data is added so that textV1 and textV2 are rebuilt from the
		// filled lists.
		main.navigationInter(0);
		Appli.attendre();
		assertEquals("Vous suivez un traitement comprenant 2 médicament(s) .",
				texte(main.getWindow().getDecorView(), R.id.textV1));
		assertEquals("Vous avez enregistré 1 vaccin(s) .",
				texte(main.getWindow().getDecorView(), R.id.textV2));
		cliquer(main, R.id.btnCarnet);
		assertEquals(FragmentCarnet.class, Appli.ecran(main).getClass());
	}

	@Test
	public void ajouterUnVaccinLEnregistreEtRevientAuCarnet() {
		MainActivity main = Appli.ouvrir();
		main.navigationInter(1);
		Appli.attendre();
		cliquer(main, R.id.btnAjoutVaccin);
		assertEquals(FragmentAjoutVaccin.class, Appli.ecran(main).getClass());
		assertEquals("Ajouter un vaccin", main.getSupportActionBar().getTitle());
		View form = Appli.ecran(main).getView();
		saisir(form, R.id.edtNomVaccin, "Tétanos");
		saisir(form, R.id.edtDetailVaccin, "rappel adulte");
		// With no duration entered the form refuses: a toast, and the list stays empty.
		cliquer(main, R.id.btnsave);
		assertEquals("Remplissez tous les champs svp", ShadowToast.getTextOfLatestToast());
		assertTrue(main.getListeDeVaccin().isEmpty());

		// Spinner index 1 gives the type "annee", as the later assertion shows.
		saisir(form, R.id.edtDureeVaccin, "10");
		((Spinner) form.findViewById(R.id.spinnerV)).setSelection(1);
		((DatePicker) form.findViewById(R.id.datePickerV)).updateDate(2024, 2, 5);
		// Lets the spinner's selection callback run before saving.
		Appli.attendre();
		cliquer(main, R.id.btnsave);
		assertEquals(FragmentCarnet.class, Appli.ecran(main).getClass());
		List<Vaccin> vaccins = main.getListeDeVaccin();
		assertEquals(1, vaccins.size());
		Vaccin v = vaccins.get(0);
		assertEquals("Tétanos rappel adulte 2024-3-5 10 annee", v.getM_nomVaccin() + " "
				+ v.getM_descriptionVaccin() + " " + v.getM_dateVaccin() + " " + v.getM_Duree()
				+ " " + v.getM_TypeD());

		cliquer(main, R.id.btnAjoutVaccin);
		saisir(Appli.ecran(main).getView(), R.id.edtNomVaccin, "Grippe");
		// Cancel drops the typed "Grippe": the list still holds only Tétanos.
		cliquer(main, R.id.btncancel);
		assertEquals(FragmentCarnet.class, Appli.ecran(main).getClass());
		assertEquals(1, main.getListeDeVaccin().size());
	}

	@Test
	public void leCarnetMontreLEtatDeChaqueVaccinSonDetailEtEnSupprimeUn() {
		MainActivity main = Appli.ouvrir();
		// Tétanos is within its 10 years and Grippe is past its 6 months, so the two rows get
		// different icons, checked in insertion order.
		main.injection(new Vaccin(0, "Tétanos", "rappel", "2024-3-5", 10, "annee"));
		main.injection(new Vaccin(0, "Grippe", "saison", "2020-10-1", 6, "mois"));
		main.navigationInter(1);
		Appli.attendre();
		ListView liste = (ListView) main.findViewById(R.id.listViewVac);
		assertEquals(2, liste.getChildCount());
		int[] images = { R.drawable.dose, R.drawable.doseb };
		for (int i = 0; i < 2; i++) {
			ImageView etat = (ImageView) liste.getChildAt(i).findViewById(R.id.imgVetat);
			assertEquals(images[i], shadowOf(etat.getDrawable()).getCreatedFromResId());
		}
		// The stored type "mois" is shown as "Mois"; in the dialog below, "annee" becomes
		// "Année(s)".
		assertEquals("saison Vaccin fait a la date du : 2020-10-1 .Ce vaccin a une durée de 6 Mois",
				texte(liste.getChildAt(1), R.id.txtVacDescription));

		shadowOf(liste).performItemClick(0);
		Dialog dialogue = ShadowDialog.getLatestDialog();
		assertEquals("Tétanos", texte(dialogue.getWindow().getDecorView(), R.id.txtdialog1));
		assertEquals("rappel ce vaccin à une durée de protection de 10 Année(s)",
				texte(dialogue.getWindow().getDecorView(), R.id.txtdialog2));
		dialogue.findViewById(R.id.btnokDialog).performClick();

		// The long click on row 1 makes Grippe the context-menu target, and R.id.sup then deletes
		// it, leaving Tétanos.
		liste.getOnItemLongClickListener().onItemLongClick(liste, liste.getChildAt(1), 1, 1);
		main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.sup));
		Appli.attendre();
		assertEquals(1, main.getListeDeVaccin().size());
		assertEquals("Tétanos", main.getListeDeVaccin().get(0).getM_nomVaccin());
		// Looked up again after the delete so that the row count comes from the view now on
		// screen.
		liste = (ListView) main.findViewById(R.id.listViewVac);
		assertEquals(1, liste.getChildCount());
	}
}
