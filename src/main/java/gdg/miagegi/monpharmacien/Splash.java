/*
 * Shows the splash layout for three seconds, then closes itself and opens MainActivity unless back
 * was pressed first.
 */
package gdg.miagegi.monpharmacien;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import gdg.monpharmacien.ecom.R;

public class Splash extends Activity {

	private static int duree=3000;
	private Handler mHandle;
	private boolean mPressRetour;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		mHandle = new Handler();
		mHandle.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				finish();
				
				// Back finishes the splash at once, but the delayed task still runs; this flag
				// stops it from opening MainActivity afterwards.
				if (!mPressRetour) {
					Intent intent = new Intent(Splash.this,MainActivity.class);
					startActivity(intent);
				}

				
			}
		}, duree);
	}
	
	@Override
	public void onBackPressed() {
		
		mPressRetour =true;
		super.onBackPressed();
	}
	
	
}
