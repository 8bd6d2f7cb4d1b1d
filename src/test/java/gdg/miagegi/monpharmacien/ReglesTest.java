/*
 * Checks two rules. Vaccin.ajour is tested against dates set a number of months back. DBmanager
 * reads back a medicament with one dose and no duration.
 */
package gdg.miagegi.monpharmacien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReglesTest {

	/** A vaccine given that many months ago, its date written as the add form writes it. */
	private static Vaccin vaccin(int moisPasses, int duree, String type) {
		// Calendar months are zero-based, hence the +1; March, month 2, is written "3", unpadded
		// like the form.
		Calendar date = Calendar.getInstance();
		date.add(Calendar.MONTH, -moisPasses);
		return new Vaccin(0, "v", "d", date.get(Calendar.YEAR) + "-"
				+ (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DAY_OF_MONTH), duree, type);
	}

	@Test
	public void unVaccinEstAJourJusquAFinDeSaDureeEnMoisOuEnAnnees() {
		// 5 months into 6 is up to date, 7 is not; 30 months into 3 years (36) is up to date, 40
		// is not.
		assertTrue(vaccin(5, 6, "mois").ajour());
		assertFalse(vaccin(7, 6, "mois").ajour());
		assertTrue(vaccin(30, 3, "annee").ajour());
		assertFalse(vaccin(40, 3, "annee").ajour());
	}

	@Test
	public void lesPrisesFacultativesEtUneDureeNulleSontRelues() {
		Medicament med = Appli.medicament("Vitamine D", "9:0");
		med.setM_duree(0);
		DBmanager db = new DBmanager(RuntimeEnvironment.getApplication());
		db.Open();
		db.AjouterMedicament(med);
		// Takes the first stored row, which assumes this medicament is the only one in the
		// database.
		Medicament relu = db.AlllisteMed().get(0);
		db.Close();
		assertEquals("9:0", relu.getM_h1());
		assertNull(relu.getM_h2());
		assertNull(relu.getM_h3());
		assertNull(relu.getM_h4());
		assertEquals(0, relu.getM_duree());
		// The type "jour(s)" set by Appli.medicament reads back as null once the duration is 0.
		assertNull(relu.getM_typeD());
	}
}
