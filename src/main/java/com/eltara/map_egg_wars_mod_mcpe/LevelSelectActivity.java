/*
 * Shows a portrait screen of six map buttons that each open LoadingActivity2 with string extras
 * naming a map image, plus a back button and an options menu. The menu either opens a web page or
 * shows a consent dialog whose buttons pass the user's choice to the StartApp SDK and mark the
 * dialog as shown in private preferences. The dialog, its save step and the menu handling match
 * those in LoadingActivity2, and both screens use the same preference file and key, so a choice
 * saved on either one sets the same flag.
 */
package com.eltara.map_egg_wars_mod_mcpe;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class LevelSelectActivity extends AppCompatActivity {
/**
 * Preference file name; LoadingActivity2 declares the same value, so both screens read and write
 * one file.
 */
public static final String MYPREFS_INF_GDPR = "Mj6qb7k0";
	private static final String SHARED_MYPREFS_DLG_GDPR_SHWN = "lvpw8btyrrlodteu";
		@Override
		public void onBackPressed() {
			// The ad SDK receives the back event first, before the default back handling runs.
			StartAppAd.onBackPressed(this);
			super.onBackPressed();
		}
		
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Returning true lets the inflated menu be displayed.
	    getMenuInflater().inflate(R.menu.ub3x5ws2y, menu);
		return true;
	}
	
	
	private void saveUserConsent (boolean bConsent)
	{
		// Records consent together with the current time in milliseconds; true is passed only for
		// Yes, false for No and for cancel.
		StartAppSDK.setUserConsent (LevelSelectActivity.this, 
								  "pas", 
								  System.currentTimeMillis(),
								  bConsent);

		// commit() writes synchronously, so the flag is stored when this returns; it is set true
		// whichever answer was given.
		getSharedPreferences(MYPREFS_INF_GDPR, MODE_PRIVATE).edit().
														   putBoolean(SHARED_MYPREFS_DLG_GDPR_SHWN, true).commit ();
	}
	
	/**
	 * Builds a full-screen light dialog with Yes and No buttons, and calls run before the choice
	 * is saved. With a null run, as from the menu, both buttons still save a choice, but
	 * cancelling with back saves nothing, because the cancel handler only acts when run is set.
	 */
	private void showConsentDialog (final Runnable run)
	{
			final Dialog dialog = new Dialog (this, android.R.style.Theme_Light_NoTitleBar);

			View view = getLayoutInflater().inflate (R.layout.lkn6axrkdndnx, null);

			Button btnYes = view.findViewById (R.id.yyiankzjyilujfl);
			Button btnNo = view.findViewById (R.id.fcmqpl5izldl);

			dialog.setContentView (view);



			dialog.setOnCancelListener (new OnCancelListener()
				{


					@Override
					public void onCancel (DialogInterface dialog)
					{
						if (run != null)
						{
							run.run ();

							saveUserConsent (false);
						}
					}

				});



			btnNo.setOnClickListener (new OnClickListener ()
				{

					@Override
					public void onClick (View v)
					{
						if (run != null)
							run.run ();

						saveUserConsent (false);

						dialog.dismiss ();
					}

				});

			btnYes.setOnClickListener (new OnClickListener ()
				{

					@Override
					public void onClick (View v)
					{
						if (run != null)
							run.run ();

						saveUserConsent (true);

						dialog.dismiss ();
					}

				});

			dialog.show ();

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.hner7sy8tn1iyu8c);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Button btnBack = findViewById(R.id.jzimtzwjhvn);
        
			// The on-screen back button calls onBackPressed, so it also passes through the ad SDK
			// hook.
			btnBack.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						
						
						onBackPressed();
						
						
						
					}
				});
				
		
		Button btnMap1 = findViewById(R.id.Aem1hiav2iyjt);
		
		Button btnMap2 = findViewById(R.id.fis1tec7ze);
		
		Button btnMap3 = findViewById(R.id.ddr052zwtsava);
		
		Button btnMap4 = findViewById(R.id.Qokxpnysoqr7kfgag);
		
		Button btnMap5 = findViewById(R.id.drrymmtx16lu);
		
		Button btnMap6 = findViewById(R.id.vyx5e1gep9qnadbt);
		
		
		// All six map listeners send the same extras except "Ightezuc", which carries the button's
		// number. LoadingActivity2 joins "ql6s9d5kpc", "Zfjohieptdxu8" and "Ightezuc" in that
		// order into an asset path, so map 3 loads img/yai5k9niygwmcwoat1for3.jpg. The name under
		// "xgnprtudvg4" is the same string resource for every button.
		btnMap1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					Intent intent1 = new Intent(LevelSelectActivity.this, LoadingActivity2.class);
					intent1.putExtra("ql6s9d5kpc", "1"); intent1.putExtra("Zfjohieptdxu8", "for"); intent1.putExtra("Ightezuc", "1"); intent1.putExtra("xgnprtudvg4", getString(R.string.Na6aasyuryx)); startActivity(intent1);
					
				}
			});
				
				btnMap2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					Intent intent1 = new Intent(LevelSelectActivity.this, LoadingActivity2.class);
					intent1.putExtra("ql6s9d5kpc", "1"); intent1.putExtra("Zfjohieptdxu8", "for"); intent1.putExtra("Ightezuc", "2"); intent1.putExtra("xgnprtudvg4", getString(R.string.Na6aasyuryx)); startActivity(intent1);
					
					
					
				}
			});
									
			btnMap3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					Intent intent1 = new Intent(LevelSelectActivity.this, LoadingActivity2.class);
					intent1.putExtra("ql6s9d5kpc", "1"); intent1.putExtra("Zfjohieptdxu8", "for"); intent1.putExtra("Ightezuc", "3"); intent1.putExtra("xgnprtudvg4", getString(R.string.Na6aasyuryx)); startActivity(intent1);
					
					
					
				}
			});	
			
			
			btnMap4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					Intent intent1 = new Intent(LevelSelectActivity.this, LoadingActivity2.class);
					intent1.putExtra("ql6s9d5kpc", "1"); intent1.putExtra("Zfjohieptdxu8", "for"); intent1.putExtra("Ightezuc", "4"); intent1.putExtra("xgnprtudvg4", getString(R.string.Na6aasyuryx)); startActivity(intent1);
					
					
					
				}
			});	
			
			btnMap5.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					Intent intent1 = new Intent(LevelSelectActivity.this, LoadingActivity2.class);
					intent1.putExtra("ql6s9d5kpc", "1"); intent1.putExtra("Zfjohieptdxu8", "for"); intent1.putExtra("Ightezuc", "5"); intent1.putExtra("xgnprtudvg4", getString(R.string.Na6aasyuryx)); startActivity(intent1);
					
					
					
				}
			});	
			
			btnMap6.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					Intent intent1 = new Intent(LevelSelectActivity.this, LoadingActivity2.class);
					intent1.putExtra("ql6s9d5kpc", "1"); intent1.putExtra("Zfjohieptdxu8", "for"); intent1.putExtra("Ightezuc", "6"); intent1.putExtra("xgnprtudvg4", getString(R.string.Na6aasyuryx)); startActivity(intent1);
					
					
					
				}
			});
	    
	
			
			
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
	   
	    // Every item returns true, so any selection counts as handled; an item matching neither id
	    // does nothing.
	    int id = menuItem.getItemId();
		
		if (id == R.id.Bjwetftfmuiowkqr) {
			
			Uri webpage = Uri.parse(getString(R.string.F69vtkq));
		// Exceptions, for example when no app can open the link, are caught and ignored, leaving
		// the screen unchanged.
		try {
Intent actionView = new Intent(Intent.ACTION_VIEW, webpage);
	startActivity(actionView);
		}
		catch (Exception e) {
    
		}
				
		} else if (id == R.id.puuktd89bejt4pc) {
			
		try {
			// Passes null, so only the Yes and No buttons record a choice from here.
			showConsentDialog (null);
		}
		catch (Exception e) {
    
		}
			
		}
		
	    return true;
	}
	

	

}
