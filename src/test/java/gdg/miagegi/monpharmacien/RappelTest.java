package gdg.miagegi.monpharmacien;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class RappelTest {
	private final TimeZone fuseau = TimeZone.getDefault();

	@After
	public void remettreLeFuseau() {
		TimeZone.setDefault(fuseau);
	}

	@Test
	public void uneDoseDeLApresMidiRappelleASonHeureEtPasDouzeHeuresPlusTot()
			throws InterruptedException {
		// the dose and the service's check fall in the same minute
		if (Calendar.getInstance().get(Calendar.SECOND) > 50) {
			Thread.sleep(10000);
		}
		// an afternoon hour here, whatever the time of day: the old 0-11 hour missed those doses
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		TimeZone.setDefault(TimeZone.getTimeZone(utc.get(Calendar.HOUR_OF_DAY) < 12 ? "GMT+12:00" : "UTC"));
		Calendar maintenant = Calendar.getInstance();
		int heure = maintenant.get(Calendar.HOUR_OF_DAY);
		int minute = maintenant.get(Calendar.MINUTE);

		MainActivity main = Appli.ouvrir();
		main.ajoutMedov(Appli.medicament("Doliprane", heure + ":" + minute));
		main.ajoutMedov(Appli.medicament("Jumeau", (heure - 12) + ":" + minute));
		Intent demarrage = shadowOf(main).getNextStartedService();
		ServiceController<Myservice> service = Robolectric.buildService(Myservice.class, demarrage)
				.create().startCommand(0, 1);
		NotificationManager notifications = (NotificationManager) main
				.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> postees = shadowOf(notifications).getAllNotifications();
		for (int i = 0; i < 100 && postees.isEmpty(); i++) {
			Thread.sleep(50);
			postees = shadowOf(notifications).getAllNotifications();
		}
		Thread.sleep(500);
		service.destroy();

		postees = shadowOf(notifications).getAllNotifications();
		assertEquals(1, postees.size());
		assertEquals("Heure de prise", postees.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("C'est l'heure de prendre : Doliprane",
				postees.get(0).extras.getString(Notification.EXTRA_TEXT));
	}
}
