/*
 * Shows a map preview screen. onCreate reads a map name and three image-name parts from the
 * launching Intent and loads the matching JPEG from assets. It then runs a worker thread that
 * counts a progress value from 0 to 100 with random pauses, tied to no real work, and posts each
 * step to the main thread through handler. When the count ends, the status text and next button
 * appear, and next leaves through onBackPressed. The options menu opens a consent dialog whose
 * answers go through setConsent, or opens a link taken from a string resource.
 */
package com.eltara.map_egg_wars_mod_mcpe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class LoadingActivity extends AppCompatActivity {


    String mapName;
    String imagePrefix;
    String imageVariant;
    String imageSuffix;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView statusText;
    /**
     * Created on the main thread with the activity, so runnables posted from the loading thread
     * run on the main thread, where the views may be changed.
     */
    private Handler handler = new Handler();
    /**
     * MainMenuActivity and SimpleActivity declare the same key and file name, so all three screens
     * write one shared flag.
     */
    private static final String SHARED_MYPREFS_DLG_GDPR_SHWN = "lvpw8btyrrlodteu";
    public static final String MYPREFS_INF_GDPR = "Mj6qb7k0";


    /**
     * Written by the loading thread and read by the posted updates; it runs from 0 to 100.
     */
    private int progress = 0;

    @Override
    public void onBackPressed() {
        // Start an ad
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Passes the choice and the current time in milliseconds to StartAppSDK, then stores true
     * under the key for either choice; commit writes synchronously before returning.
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
     * If the asset cannot be opened, the exception is printed and null is returned; a file that
     * fails to decode also yields null from decodeStream.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetName) {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = assetManager.open(assetName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Both buttons run the callback first, then record the answer and dismiss; a cancel records a
     * refusal only when a callback is given, so with the menu's null callback a cancel stores
     * nothing.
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
        setContentView(R.layout.in2lonh);

        //Text views
        /**
         *Select image and title texview according to id
         */

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        statusText = findViewById(R.id.bibt5bt0h69iu);
        // A missing extra stays null and is concatenated as the text null, so no suffix gives a
        // path ending in 2fornull.jpg, and a null map name shows as null in the texts.
        imageSuffix = getIntent().getStringExtra("Ightezuc");
        progressText = findViewById(R.id.Gjoyumui);
        imagePrefix = getIntent().getStringExtra("ql6s9d5kpc");
        final ImageView imageView = findViewById(R.id.Ea2u4asqnxozedm);
        mapName = getIntent().getStringExtra("xgnprtudvg4");
        progressBar = findViewById(R.id.reb5s6ejnq6);

        /**
        *Set text from strings.xml
         */
        statusText.setText(getString(R.string.gqoqpedtyp6zf)+" "+mapName+" "+getString(R.string.Vcybyzewozj4kfkmm));
        imageVariant = getIntent().getStringExtra("Zfjohieptdxu8");
        // The asset path is built from prefix, variant and suffix, e.g. "2", "for", "1" gives
        // ...yai5k9niygwmcwoat2for1.jpg; a missing file gives a null bitmap and an empty image.
        imageView.setImageBitmap(loadAssetBitmap(this,"img/yai5k9niygwmcwoat"+imagePrefix+imageVariant+imageSuffix+".jpg"));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final Button nextButton = findViewById(R.id.jzimtzwjhvn);


        // The status text and next button stay hidden until the last posted update shows them, so
        // next cannot be pressed mid-count.
        statusText.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        final Runnable loadingTask = new Runnable() {
            @Override
            public void run() {
                // Timing: 838 ms first, then each step sleeps 6 ms plus 1 to 152 ms, so 100 steps
                // take about 1.5 to 16.6 seconds, near 9.1 seconds on average.
                android.os.SystemClock.sleep(838);

                while (progress < 100 && !isDestroyed()) {
                    Random rand = new Random();
                    android.os.SystemClock.sleep(6);
                    android.os.SystemClock.sleep(rand.nextInt(152) + 1);
                    progress++;
                    // The posted runnable reads progress when it runs, not when it was posted.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            progressBar.setProgress(progress);
                            progressText.setText(String.valueOf(progress)+ getString(R.string.Ibehdkauhvrmqwxnv)+" "+mapName);
                        }
                    });
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressText.setText("100% OK");
                        // Resetting progress lets a later run start from 0; the loop above ends
                        // early if the activity is closed first.
                        progress = 0;
                        statusText.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.VISIBLE);
                    }
                });

            }
        };
        // The sleeps run on this separate thread, so the main thread stays free to draw each
        // update.
        new Thread(loadingTask).start();
            
        //Buttons
        nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides and clears the progress views, then leaves through onBackPressed, so
                    // the ad call runs here too.
                    progressBar.setVisibility(View.INVISIBLE);
                    progressText.setVisibility(View.INVISIBLE);
                    progressText.setText("");
                    onBackPressed();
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
		// Returns true for every item, including ids not listed here.
		switch (item.getItemId()) {
			case R.id.puuktd89bejt4pc:
				try {
					// With a null callback, only setConsent runs on yes or no; any exception from
					// building or showing the dialog is dropped.
					showConsentDialog(null);
				} catch (Exception ignore) {}
				return true;
			case R.id.Bjwetftfmuiowkqr:
				{
					String url = getString(R.string.F69vtkq);
					Uri uri = Uri.parse(url);
					try {
						// If no app can open the URI, the exception is ignored and the item still
						// counts as handled.
						startActivity(new Intent(Intent.ACTION_VIEW, uri));	
					} catch (Exception ignore) {}
				}
				return true;
		}
		return true;
	}
}
