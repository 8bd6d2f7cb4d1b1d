package gdg.miagegi.monpharmacien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RappelTest {
	private final TimeZone fuseau = TimeZone.getDefault();

	@After
	public void remettreLeFuseau() {
		TimeZone.setDefault(fuseau);
	}

	/** Leaves at least 10 s before the next minute, so that a dose and the check fall in one minute. */
	private static Calendar maintenant() throws InterruptedException {
		if (Calendar.getInstance().get(Calendar.SECOND) > 50) {
			Thread.sleep(10000);
		}
		return Calendar.getInstance();
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static List<Notification> postees() {
		return shadowOf(notifications()).getAllNotifications();
	}

	/** Waits for the check started since ShadowLog.clear(): each check ends by logging the hour under "msg". */
	private static void attendreLeControle() throws InterruptedException {
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("msg").isEmpty(); i++) {
			Thread.sleep(50);
		}
	}

	/**
	 * Stores a medicament due now, begun that many days ago, and starts MonPharmacienBackground
	 * once (or again, when given); returns the reminder of its first check, or null.
	 */
	private static String rappelDeFond(ServiceController<MonPharmacienBackground> service, int duree,
			String type, int joursPasses) throws InterruptedException {
		Calendar maintenant = maintenant();
		Medicament med = Appli.medicament("Doliprane",
				maintenant.get(Calendar.HOUR_OF_DAY) + ":" + maintenant.get(Calendar.MINUTE));
		med.setM_duree(duree);
		med.setM_typeD(type);
		med.setM_date(System.currentTimeMillis() - joursPasses * 24 * 3600000L);
		DBmanager db = new DBmanager(RuntimeEnvironment.getApplication());
		db.Open();
		for (Medicament ancien : db.AlllisteMed()) {
			if (ancien.getM_duree() != 0) {
				db.SupMed(ancien.getM_id());
			}
		}
		db.AjouterMedicament(med);
		db.Close();
		notifications().cancelAll();
		ShadowLog.clear();
		(service == null ? Robolectric.buildService(MonPharmacienBackground.class).create() : service)
				.startCommand(0, 1);
		attendreLeControle();
		List<Notification> postees = postees();
		return postees.isEmpty() ? null
				: postees.get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
	}

	@Test
	public void leServiceDeFondRappelleJusquALaFinDuTraitementEtUneFoisParMinute()
			throws InterruptedException {
		// a medicament of no duration, stored first, stops no other reminder
		Medicament sansDuree = Appli.medicament("Vitamine", "9:0");
		sansDuree.setM_duree(0);
		DBmanager db = new DBmanager(RuntimeEnvironment.getApplication());
		db.Open();
		db.AjouterMedicament(sansDuree);
		db.Close();
		assertEquals("C'est l'heure de prendre : Doliprane", rappelDeFond(null, 5, "jour(s)", 0));
		assertEquals(null, rappelDeFond(null, 5, "jour(s)", 6));
		assertEquals("C'est l'heure de prendre : Doliprane", rappelDeFond(null, 30, "jour(s)", 26));
		assertEquals("C'est l'heure de prendre : Doliprane", rappelDeFond(null, 4, "semaine(s)", 20));
		assertEquals("C'est l'heure de prendre : Doliprane", rappelDeFond(null, 1, "mois", 20));

		// started again while it runs, the service checks each minute once only
		ServiceController<MonPharmacienBackground> service = Robolectric
				.buildService(MonPharmacienBackground.class).create().startCommand(0, 1);
		Thread.sleep(1000);
		assertEquals(null, rappelDeFond(service, 5, "jour(s)", 0));
		service.destroy();
	}

	@Test
	public void uneDoseDeLApresMidiRappelleASonHeureEtPasDouzeHeuresPlusTot()
			throws InterruptedException {
		// an afternoon hour here, whatever the time of day: the old 0-11 hour missed those doses
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		TimeZone.setDefault(TimeZone.getTimeZone(utc.get(Calendar.HOUR_OF_DAY) < 12 ? "GMT+12:00" : "UTC"));
		Calendar maintenant = maintenant();
		int heure = maintenant.get(Calendar.HOUR_OF_DAY);
		int minute = maintenant.get(Calendar.MINUTE);

		MainActivity main = Appli.ouvrir();
		main.ajoutMedov(Appli.medicament("Doliprane", heure + ":" + minute));
		main.ajoutMedov(Appli.medicament("Jumeau", (heure - 12) + ":" + minute));
		main.ajoutMedov(Appli.medicament("Spasfon", heure + ":" + minute));
		Intent demarrage = shadowOf(main).getNextStartedService();
		ShadowLog.clear();
		ServiceController<Myservice> service = Robolectric.buildService(Myservice.class, demarrage)
				.create().startCommand(0, 1);
		attendreLeControle();

		List<Notification> postees = postees();
		// two medicaments due in the same minute: a reminder each
		List<String> textes = new ArrayList<String>();
		for (Notification postee : postees) {
			assertEquals("Heure de prise", postee.extras.getString(Notification.EXTRA_TITLE));
			textes.add(postee.extras.getString(Notification.EXTRA_TEXT));
		}
		Collections.sort(textes);
		assertEquals(Arrays.asList("C'est l'heure de prendre : Doliprane",
				"C'est l'heure de prendre : Spasfon"), textes);

		// MainActivity starts it again on each creation: no second check in the same minute
		notifications().cancelAll();
		service.startCommand(0, 2);
		Thread.sleep(1000);
		assertTrue(postees().isEmpty());
		service.destroy();
	}
}
