/*
 * Drives the medicament follow-up screens. It fills the add form field by field, including the
 * dose-count validation that shows the time pickers and enables save, and the saved record. It
 * also checks the grid of stored medicaments with its detail dialog and context-menu delete. Each
 * test opens a fresh MainActivity and reaches the screens through navigationInter, and waits with
 * Appli.attendre after each click. It reads results from views, toasts and
 * MainActivity.getListeDeMedicament.
 */
package gdg.miagegi.monpharmacien;

import static gdg.miagegi.monpharmacien.Appli.cliquer;
import static gdg.miagegi.monpharmacien.Appli.saisir;
import static gdg.miagegi.monpharmacien.Appli.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TimePicker;

import gdg.monpharmacien.ecom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuiviTest {

	/**
	 * Sets the hour in 24-hour form, so 20 means 8 p.m.
	 */
	private static void heure(View form, int id, int heure, int minute) {
		TimePicker picker = (TimePicker) form.findViewById(id);
		picker.setCurrentHour(heure);
		picker.setCurrentMinute(minute);
	}

	/**
	 * Only View.VISIBLE counts: INVISIBLE and GONE both read as hidden.
	 */
	private static boolean visible(View form, int id) {
		return form.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void ajouterUnMedicamentLEnregistreEtRevientAuSuivi() {
		MainActivity main = Appli.ouvrir();
		main.navigationInter(3);
		Appli.attendre();
		cliquer(main, R.id.imgbtnAjoutMedoc);
		assertEquals(FragmentAjoutMedoc.class, Appli.ecran(main).getClass());
		assertEquals("Ajouter un médicament", main.getSupportActionBar().getTitle());
		View form = Appli.ecran(main).getView();
		// Save stays disabled until a valid dose count has been validated.
		assertFalse(form.findViewById(R.id.btnsaveMed).isEnabled());

		// With 2 doses, heurpriselayout1 is shown and heurpriselayout2 is not, and save becomes
		// enabled.
		saisir(form, R.id.EdtNombrPrise, "2");
		cliquer(main, R.id.btnValid);
		assertTrue(visible(form, R.id.heurpriselayout1));
		assertFalse(visible(form, R.id.heurpriselayout2));
		assertTrue(form.findViewById(R.id.btnsaveMed).isEnabled());
		cliquer(main, R.id.btnsaveMed);
		// Save with an empty name refuses with this toast and stores nothing.
		assertEquals("Veuillez bien renseigner les chanps", ShadowToast.getTextOfLatestToast());
		assertTrue(main.getListeDeMedicament().isEmpty());

		saisir(form, R.id.EdtNomMedoc, "Amoxicilline");
		saisir(form, R.id.EdtDureePrise, "2");
		// 8:05 is stored unpadded as "8:5", and 20:30 as "20:30".
		heure(form, R.id.timePicker1, 8, 5);
		heure(form, R.id.timePicker2, 20, 30);
		((Spinner) form.findViewById(R.id.spinnerDureeMedoc)).setSelection(1);
		// Lets the spinner selection, index 1 giving "semaine(s)", land before the save.
		Appli.attendre();
		cliquer(main, R.id.btnsaveMed);
		assertEquals(FragmentSuivi.class, Appli.ecran(main).getClass());
		assertEquals(1, main.getListeDeMedicament().size());
		Medicament med = main.getListeDeMedicament().get(0);
		// With two doses, h3 stays null, which prints as "null".
		assertEquals("Amoxicilline 2 8:5 20:30 null 2 semaine(s)", med.getM_nom() + " "
				+ med.getM_nmbprise() + " " + med.getM_h1() + " " + med.getM_h2() + " "
				+ med.getM_h3() + " " + med.getM_duree() + " " + med.getM_typeD());
	}

	@Test
	public void validerAccepteDeUnAQuatrePrisesEtRefuseLeReste() {
		MainActivity main = Appli.ouvrir();
		// Section 4 opens the add-medicament form directly.
		main.navigationInter(4);
		Appli.attendre();
		View form = Appli.ecran(main).getView();
		saisir(form, R.id.EdtNombrPrise, "4");
		cliquer(main, R.id.btnValid);
		assertTrue(visible(form, R.id.heurpriselayout3));
		assertTrue(form.findViewById(R.id.btnsaveMed).isEnabled());

		// "5", above the maximum of 4, and an empty field are both refused. The time layouts are
		// hidden again, save is disabled and the toast is shown.
		for (String refuse : new String[] { "5", "" }) {
			saisir(form, R.id.EdtNombrPrise, refuse);
			cliquer(main, R.id.btnValid);
			assertFalse(visible(form, R.id.heurpriselayout1));
			assertFalse(visible(form, R.id.heurpriselayout3));
			assertFalse(form.findViewById(R.id.btnsaveMed).isEnabled());
			assertEquals("Veuillez donner le nombre de foie que vous prennez ce médicament par jour",
					ShadowToast.getTextOfLatestToast());
			// Clears the toast record so that the next round's assertion can only pass on a newly
			// shown toast.
			ShadowToast.reset();
		}
	}

	@Test
	public void leSuiviMontreChaqueMedicamentSonDetailEtEnSupprimeUn() {
		MainActivity main = Appli.ouvrir();
		main.ajoutMedov(Appli.medicament("Doliprane", "8:0"));
		main.ajoutMedov(Appli.medicament("Spasfon", "8:0", "14:30", "20:0"));
		main.navigationInter(3);
		Appli.attendre();
		GridView grille = (GridView) main.findViewById(R.id.GridView01);
		// One dose reads "Prise" in the singular; three read "Prises".
		assertEquals("Doliprane 1 Prise", texte(grille.getChildAt(0), R.id.txtnomMed) + " "
				+ texte(grille.getChildAt(0), R.id.txtNombreprise) + " "
				+ texte(grille.getChildAt(0), R.id.txtprise));
		assertEquals("3 Prises", texte(grille.getChildAt(1), R.id.txtNombreprise) + " "
				+ texte(grille.getChildAt(1), R.id.txtprise));

		shadowOf(grille).performItemClick(1);
		Dialog dialogue = ShadowDialog.getLatestDialog();
		assertEquals("Spasfon", texte(dialogue.getWindow().getDecorView(), R.id.txtdialog1));
		// The three hours are joined as "8:0 , 14:30 et 20:0", and the 5 jour(s) come from
		// Appli.medicament.
		assertEquals("3 prises par jour aux heures suivantes : 8:0 , 14:30 et 20:0. Au-delà de 5 "
				+ "jour(s) de prise vous devez stopper la consommation de ce médicament. ",
				texte(dialogue.getWindow().getDecorView(), R.id.txtdialog2));
		dialogue.findViewById(R.id.btnokDialog).performClick();
		assertFalse(dialogue.isShowing());

		// The long click on row 0 makes Doliprane the target; R.id.sup deletes it, leaving
		// Spasfon.
		grille.getOnItemLongClickListener().onItemLongClick(grille, grille.getChildAt(0), 0, 0);
		main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.sup));
		Appli.attendre();
		assertEquals(1, main.getListeDeMedicament().size());
		assertEquals("Spasfon", main.getListeDeMedicament().get(0).getM_nom());
		// Looked up again so that the row count comes from the grid shown after the delete.
		grille = (GridView) main.findViewById(R.id.GridView01);
		assertEquals(1, grille.getChildCount());
	}
}
