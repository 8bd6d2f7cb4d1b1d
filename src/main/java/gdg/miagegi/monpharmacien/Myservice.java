/*
 * Polls the database every minute and posts a plain notification with the default sound, vibration
 * and lights for each medicament whose reminder time equals the current hour and minute, with no
 * check on the end of the treatment. onCreate builds the BackgroundServiceBinder around this
 * service, and onBind returns it. The two MethodeServicePH methods it exposes carry no data.
 * START_STICKY asks the system to recreate the service after it is killed.
 */
package gdg.miagegi.monpharmacien;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import gdg.monpharmacien.ecom.R;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Myservice extends Service implements BackgroundServiceBinder.MethodeServicePH {
	
	private IBinder mbinder;
	private NotificationManager mNM;
	private Timer tm;
	private boolean planifie;
	private List<Medicament> medList;
	String titleP = "Heure de prise";
	String contentP = "C'est l'heure de prendre : ";
	DBmanager dbm = new DBmanager(this);
	Calendar heure;
	Intent notificationIntent;
	Bundle b; 
	
	@Override
	public IBinder onBind(Intent intent) {
		return mbinder;
	}
	
	@Override
	public void onCreate() {
	

		// Set up here because onCreate runs before onBind, so the binder exists by the time a
		// client binds.
		mbinder = new BackgroundServiceBinder(this);
		tm=new Timer();
		
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		Log.d(this.getClass().getName(), "onStart");
		// a later start finds the minute checks already scheduled
		if (planifie) {
			return START_STICKY;
		}
		planifie = true;
			// checks the reminder times once a minute
			tm.scheduleAtFixedRate(new TimerTask() {
							
				@Override
				public void run() {
					
					dbm.read();
					medList = dbm.AlllisteMed();
					dbm.Close();
					long heures;
					long minutes;
					heure = Calendar.getInstance();
					heures = heure.get(Calendar.HOUR_OF_DAY);
					minutes = heure.get(Calendar.MINUTE);
					// Same unpadded key as in the other service: 14:03 gives "14:3".
					String comp = heures+":"+minutes;
					
					for (int i = 0; i < medList.size(); i++) {
					Medicament med = medList.get(i);
					
								
							// Fires for every medicament in the list, whatever its start date and
							// duration.
							if (med.getM_h1().equals(comp)) {
								
								showNotification(titleP, contentP+med.getM_nom());
							  
							  }
							if((med.getM_h2() !=null) && (med.getM_h2().equals(comp)) ){
								
								showNotification(titleP, contentP+med.getM_nom());
								}
							if((med.getM_h3()!=null) &&( med.getM_h3().equals(comp))) {
								
								showNotification(titleP, contentP+med.getM_nom());
								
							}
							if((med.getM_h4()!=null) &&( med.getM_h4().equals(comp))) {
								
								showNotification(titleP, contentP+med.getM_nom());
								
							}
						
					}
					
					Log.i("msg", heures+"");
				}
			}, 0, 60000);
		
		return START_STICKY;
	}


	private void showNotification(String title, String contenue) {
		
		//déclaration de la notification
	    mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

	    NotificationCompat.Builder bdl = new NotificationCompat.Builder(this);

		//Mise à jour du GUI notif
		Notification notification = bdl
				.setContentTitle(title)
				.setContentText(contenue)
				.setSmallIcon(R.drawable.ic_laucher)
				.setWhen(System.currentTimeMillis())
				.build();
		
		notification.flags |= Notification.FLAG_AUTO_CANCEL; // -- so that the notification is removed once it has been selected                  
		// These defaults are ORed into the built notification, so the system's default sound,
		// vibration and light pattern accompany it.
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE; // requires <uses-permission android:name="android.permission.VIBRATE" /> in manifest
		notification.defaults |= Notification.DEFAULT_LIGHTS;
	
	    //Identification unique : une par médicament, tirée du texte qui le nomme
	    mNM.notify(contenue.hashCode(), notification);
	    
	}

	@Override
    public String recevoirDonneeDuService()
	{
		// Binder callers get no data back.
		return null;
	}

	/**
	 * Data sent through the binder is ignored.
	 */
	@Override
	public void envoiDonneeauService(String Data)
	{
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		tm.cancel();
		
	}

}
