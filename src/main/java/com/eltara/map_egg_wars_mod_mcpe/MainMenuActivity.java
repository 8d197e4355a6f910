/*
 * Shows a menu of six map buttons. Each button starts LoadingActivity2 with the same name string,
 * image prefix 2 and variant for; the buttons differ only in the suffix, 1 to 6, sent under the
 * extra keys that LoadingActivity reads. A back button leaves through onBackPressed, which first
 * makes the StartAppAd back call. The options menu, consent dialog and setConsent work as in the
 * other screens and write the same preferences flag.
 */
package com.eltara.map_egg_wars_mod_mcpe;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class MainMenuActivity extends AppCompatActivity {

    /**
     * These are the same file name and key as in LoadingActivity and SimpleActivity, so an answer
     * given on any screen sets one shared flag.
     */
    private static final String SHARED_MYPREFS_DLG_GDPR_SHWN = "lvpw8btyrrlodteu";
    public static final String MYPREFS_INF_GDPR = "Mj6qb7k0";

    
    @Override
    public void onBackPressed() {
        // Start an ad
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Records the answer and the current time in milliseconds with StartAppSDK, then commits true
     * under the key synchronously, whatever the answer was.
     */
    private void setConsent(boolean consent) {
		StartAppSDK.setUserConsent(this,
	"pas",
	System.currentTimeMillis(),
	consent);
		SharedPreferences preferences = getSharedPreferences(MYPREFS_INF_GDPR, MODE_PRIVATE);
		preferences.edit().putBoolean(SHARED_MYPREFS_DLG_GDPR_SHWN, true).commit();
	}

    /**
     * The callback, if given, runs before the answer is recorded; yes and no dismiss the dialog
     * themselves, and a cancel records a refusal only when the callback is non-null.
     */
    private void showConsentDialog(final Runnable callback) {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
		final View view = getLayoutInflater().inflate(R.layout.lkn6axrkdndnx, null);
		final Button btnYes = view.findViewById(R.id.yyiankzjyilujfl);
		final Button btnNo = view.findViewById(R.id.fcmqpl5izldl);
		dialog.setContentView(view);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dlg) {
					if (callback != null) {
						callback.run();
						setConsent(false);
					}
				}
			});
		btnNo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callback != null) {
						callback.run();	
					}
					setConsent(false);
					dialog.dismiss();
				}
			});
		btnYes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callback != null) {
						callback.run();
					}
					setConsent(true);
					dialog.dismiss();
				}
			});
		dialog.show();
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y4wvvjmfxn);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //buttons
        Button back = findViewById(R.id.jzimtzwjhvn);
		back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Going through onBackPressed rather than finishing directly keeps the ad call
					// on this button as well as on the back key.
					MainMenuActivity.this.onBackPressed();
				}
			});
		Button btnMap1 = findViewById(R.id.Aem1hiav2iyjt);
		Button btnMap2 = findViewById(R.id.fis1tec7ze);
		Button btnMap3 = findViewById(R.id.ddr052zwtsava);
		Button btnMap4 = findViewById(R.id.Qokxpnysoqr7kfgag);
		Button btnMap5 = findViewById(R.id.drrymmtx16lu);
		Button btnMap6 = findViewById(R.id.vyx5e1gep9qnadbt);
		btnMap1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Extra ql6s9d5kpc holds 2, Zfjohieptdxu8 holds for and Ightezuc holds the
					// button number; LoadingActivity reads these keys as prefix, variant and
					// suffix, which gives 2for1 for this button.
					Intent intent = new Intent(MainMenuActivity.this, LoadingActivity2.class);
					intent.putExtra("ql6s9d5kpc", "2");
					intent.putExtra("Zfjohieptdxu8", "for");
					intent.putExtra("Ightezuc", "1");
					// All six buttons send this same name string.
					intent.putExtra("xgnprtudvg4", getString(R.string.ijmjziux0bz4qwcmp));
					startActivity(intent);
				}
			});
		btnMap2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainMenuActivity.this, LoadingActivity2.class);
					intent.putExtra("ql6s9d5kpc", "2");
					intent.putExtra("Zfjohieptdxu8", "for");
					// Only the suffix changes from button to button: 2 here, 3 to 6 below.
					intent.putExtra("Ightezuc", "2");
					intent.putExtra("xgnprtudvg4", getString(R.string.ijmjziux0bz4qwcmp));
					startActivity(intent);
				}
			});
		btnMap3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainMenuActivity.this, LoadingActivity2.class);
					intent.putExtra("ql6s9d5kpc", "2");
					intent.putExtra("Zfjohieptdxu8", "for");
					intent.putExtra("Ightezuc", "3");
					intent.putExtra("xgnprtudvg4", getString(R.string.ijmjziux0bz4qwcmp));
					startActivity(intent);
				}
			});
		btnMap4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainMenuActivity.this, LoadingActivity2.class);
					intent.putExtra("ql6s9d5kpc", "2");
					intent.putExtra("Zfjohieptdxu8", "for");
					intent.putExtra("Ightezuc", "4");
					intent.putExtra("xgnprtudvg4", getString(R.string.ijmjziux0bz4qwcmp));
					startActivity(intent);
				}
			});
		btnMap5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainMenuActivity.this, LoadingActivity2.class);
					intent.putExtra("ql6s9d5kpc", "2");
					intent.putExtra("Zfjohieptdxu8", "for");
					intent.putExtra("Ightezuc", "5");
					intent.putExtra("xgnprtudvg4", getString(R.string.ijmjziux0bz4qwcmp));
					startActivity(intent);
				}
			});
		btnMap6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainMenuActivity.this, LoadingActivity2.class);
					intent.putExtra("ql6s9d5kpc", "2");
					intent.putExtra("Zfjohieptdxu8", "for");
					intent.putExtra("Ightezuc", "6");
					intent.putExtra("xgnprtudvg4", getString(R.string.ijmjziux0bz4qwcmp));
					startActivity(intent);
				}
			});
    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ub3x5ws2y, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any item id, listed or not, is reported as handled.
		switch (item.getItemId()) {
			case R.id.puuktd89bejt4pc:
				try {
					// With a null callback, yes or no only calls setConsent; exceptions from
					// showing the dialog are dropped.
					showConsentDialog(null);
				} catch (Exception ignore) {}
				return true;
			case R.id.Bjwetftfmuiowkqr:
				{
					String url = getString(R.string.F69vtkq);
					Uri uri = Uri.parse(url);
					try {
						// If no activity can handle the parsed URL, the exception is ignored.
						startActivity(new Intent(Intent.ACTION_VIEW, uri));	
					} catch (Exception ignore) {}
				}
				return true;
		}
		return true;
	}
}
