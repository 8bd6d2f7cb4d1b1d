/*
 * A started service that wakes every minute on a Timer thread, reloads every medicament from the
 * database and posts a notification for each one whose treatment has not yet ended and whose
 * first, second, third or fourth reminder time equals the current hour and minute. The planifie
 * flag makes the schedule start only once per service instance, and onDestroy cancels the timer. A
 * bound client receives this same running instance through LocalBinder.
 */
package gdg.miagegi.monpharmacien;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import gdg.monpharmacien.ecom.R;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MonPharmacienBackground extends Service {

		private NotificationManager mNM;
		private Timer tm;
		private boolean planifie;
		private List<Medicament> medList;
		String titleP = "Heure de prise";
		String contentP = "C'est l'heure de prendre : ";
		Context ctx;
		DBmanager dbm = new DBmanager(this);
		Calendar heure;
		Intent notificationIntent;
		Bundle b; 
	    
	    public class LocalBinder extends Binder {
	    	/**
	    	 * Hands a bound client the running service object itself, so it can call its methods
	    	 * directly.
	    	 */
	    	MonPharmacienBackground getService() {
	            return MonPharmacienBackground.this;
	        }
	    }
	    private final IBinder mBinder = new LocalBinder();
		@Override
		public void onCreate() {
			
			super.onCreate();
			tm = new Timer();
			Log.d(this.getClass().getName(), "onCreate");
		}
		
		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			
			Log.d(this.getClass().getName(), "onStart");
			// a later start finds the minute checks already scheduled
			if (planifie) {
				return START_NOT_STICKY;
			}
			planifie = true;
				// checks the reminder times once a minute
				tm.scheduleAtFixedRate(new TimerTask() {
								
					@Override
					public void run() {
						
						// The list is read again on each tick, so medicaments added or changed in
						// the database are picked up within a minute; the connection is closed
						// before the loop.
						dbm.read();
						medList = dbm.AlllisteMed();
						dbm.Close();
						long heures;
						long minutes;
						heure = Calendar.getInstance();
						heures = heure.get(Calendar.HOUR_OF_DAY);
						minutes = heure.get(Calendar.MINUTE);
						// Hour and minute are not zero-padded: at 9:05 the key is "9:5", so a
						// reminder time matches only if it is stored in that same form.
						String comp = heures+":"+minutes;
						
						for (int i = 0; i < medList.size(); i++) {
						Medicament med = medList.get(i);
						
						long dayEnrg;
						
						// "jour(s)" counts the duration in days, "semaine(s)" in weeks, and any other
						// value, or none, in 30-day months.
						if ("jour(s)".equals(med.getM_typeD())) {
							
								
							// Example: a 3-day treatment adds 3 × 86,400,000 = 259,200,000 ms to
							// the start timestamp.
							dayEnrg = med.getM_date()+( med.getM_duree() * 24L*60*60000);
							
						}
						else{
								
							if ("semaine(s)".equals(med.getM_typeD())) {
								
								dayEnrg = med.getM_date()+( med.getM_duree() * 7L*24*60*60000);
							}
							else {
								// The long literal keeps this multiplication in long arithmetic,
								// since one 30-day month is 2,592,000,000 ms, more than an int can
								// hold.
								dayEnrg = med.getM_date()+(med.getM_duree() * 30L*24*60*60000);
								
							}

						}
								
								// A medicament still counts as active when its end instant is
								// exactly now; once the end has passed, none of its reminder times
								// fire.
								if ((dayEnrg-heure.getTimeInMillis())>=0) {
									
									if (med.getM_h1().equals(comp)) {
										
										// Each medicament's reminder has its own id, so a later one
										// replaces only that medicament's earlier one.
										showNotification(titleP, contentP+med.getM_nom(),R.drawable.ic_laucher);
									  
									  }
									// The second to fourth times are optional; null means that
									// slot is unused and it is skipped.
									if((med.getM_h2() !=null) && (med.getM_h2().equals(comp)) ){
										
										showNotification(titleP, contentP+med.getM_nom(),R.drawable.ic_laucher);
										}
									if((med.getM_h3()!=null) &&( med.getM_h3().equals(comp))) {
										
										showNotification(titleP, contentP+med.getM_nom(),R.drawable.ic_laucher);
										
									}
									if((med.getM_h4()!=null) &&( med.getM_h4().equals(comp))) {
										
										showNotification(titleP, contentP+med.getM_nom(),R.drawable.ic_laucher);
										
									}
									
								}
							
							
						}
						
						Log.i("msg", heures+"");
					}
				}, 0, 60000);
			
			// With START_NOT_STICKY, if the process is killed the service is not recreated until
			// it is started again.
			return START_NOT_STICKY;
		}


		/**
		 * Puts the text in the expanded big-text layout, so a long medicament name can be read in
		 * full when the notification is opened out.
		 */
		private void showNotification(String title, String contenue, int ico) {
			
			//déclaration de la notification
		    mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		    NotificationCompat.Builder bdl = new NotificationCompat.Builder(this);
    		
		    bdl.setContentTitle(title)
    			.setSmallIcon(ico);
		    
		    // Moves events into the expanded layout.
    		NotificationCompat.BigTextStyle bigtexte = new NotificationCompat.BigTextStyle(bdl);
    		
    		bigtexte.bigText(contenue);
    		Notification notification = bigtexte.build();
    		
			notification.flags |= Notification.FLAG_AUTO_CANCEL; // -- so that the notification is removed once it has been selected                  
		
		    //Identification unique : une par médicament, tirée du texte qui le nomme
		    mNM.notify(contenue.hashCode(), notification);
		   
		}

     
	     @Override
	     public IBinder onBind(Intent intent) {
	             Log.i("msg", "bien binder");
	            return mBinder;
	     }
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			Log.d(this.getClass().getName(), "onDestroy");
			tm.cancel();
		}
		

	}
