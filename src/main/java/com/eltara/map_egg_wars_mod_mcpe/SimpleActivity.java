/*
 * Shows one static portrait layout whose back button leaves through onBackPressed, which first
 * makes the StartAppAd back call. Its options menu offers the consent dialog, whose yes or no
 * answer goes through setConsent into the same preferences flag the other screens write, and a
 * link opened from a string resource.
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

public class SimpleActivity extends AppCompatActivity {

	  
    @Override
    public void onBackPressed() {
        // Start an ad
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

	/**
	 * These are the same values as in LoadingActivity and MainMenuActivity, so all three screens
	 * write one flag.
	 */
	private static final String SHARED_MYPREFS_DLG_GDPR_SHWN = "lvpw8btyrrlodteu";
	public static final String MYPREFS_INF_GDPR = "Mj6qb7k0";
	/**
	 * Sends the choice with a millisecond timestamp to StartAppSDK, then commits true under the
	 * key for either choice.
	 */
	private void setConsent(boolean consent) {
		StartAppSDK.setUserConsent(this,
	"pas",
	System.currentTimeMillis(),
	consent);
		SharedPreferences preferences = getSharedPreferences(MYPREFS_INF_GDPR, MODE_PRIVATE);
		preferences.edit().putBoolean(SHARED_MYPREFS_DLG_GDPR_SHWN, true).commit();
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cikg4dl);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Button back = findViewById(R.id.jzimtzwjhvn);
		back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Goes through onBackPressed so the button and the back key take the same
					// path.
					SimpleActivity.this.onBackPressed();
				}
			});
    }
	/**
	 * On yes or no, the callback runs if there is one, the answer is recorded and the dialog
	 * closes; on cancel, a refusal is recorded only when a callback exists.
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
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ub3x5ws2y, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for all items; the consent item passes a null callback, and the link item
		// ignores a failed start.
		switch (item.getItemId()) {
			case R.id.puuktd89bejt4pc:
				try {
					showConsentDialog(null);
				} catch (Exception ignore) {}
				return true;
			case R.id.Bjwetftfmuiowkqr:
				{
					String url = getString(R.string.F69vtkq);
					Uri uri = Uri.parse(url);
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, uri));	
					} catch (Exception ignore) {}
				}
				return true;
		}
		return true;
	}
}
