/*
 * Shows one map's picture and runs two simulated progress bars before letting the user go on to
 * AdLoadingScreenActivity. The map name and three path parts arrive as intent extras, are joined
 * into an asset image path in onCreate, and are forwarded unchanged by the next button. The start
 * button disables itself and starts a background thread running loadingTask, which sleeps random
 * short spans, raises progressCount and then secondProgressCount to 100, and posts each view
 * change to uiHandler. At the end the next button appears; pressing it resets the counters and
 * views and re-enables start. onCreate also shows a rating dialog while a stored flag is false and
 * turns on automatic interstitial ads.
 */
package com.eltara.map_egg_wars_mod_mcpe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidsx.rateme.RateMeDialog;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class LoadingActivity2 extends AppCompatActivity {
public static final String MYPREFS_INF_GDPR = "Mj6qb7k0";
	private static final String SHARED_MYPREFS_DLG_GDPR_SHWN = "lvpw8btyrrlodteu";
	/**
	 * Step count of the first bar, written by the loading thread and read by runnables posted to
	 * the main thread; reset to 0 by the post after the loop and by the next button.
	 */
	private int progressCount = 0;
	String imagePrefix; 
	public static final String MYPREFS_RTNG = "Rm9z2psfin";
	private static final String SHARED_MYPREFS_RTNG_SHWD = "fh1ovy8eq";
	String imageVariant;
	String mapName;
	String imageSuffix;	
	/**
	 * Created during construction on the main thread, so its posts run on the main looper, where
	 * the views may be touched.
	 */
	private Handler uiHandler = new Handler();
	private TextView secondProgressText;
	private ProgressBar progressBar;
	private ProgressBar secondProgressBar;
	private Button startButton;
	private Button nextButton;
	private TextView titleText;
	private TextView progressText;
	/**
	 * Step count of the second bar, shared between threads in the same way as progressCount.
	 */
	private int secondProgressCount = 0;
	

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.ub3x5ws2y, menu);
		return true;
	}
	
	
	private void saveUserConsent (boolean bConsent)
	{
		// Same as in LevelSelectActivity: the answer goes to the SDK with a timestamp, and the
		// shown flag is committed true for either answer.
		StartAppSDK.setUserConsent (LoadingActivity2.this,
								  "pas",
								  System.currentTimeMillis(),
								  bConsent);

		getSharedPreferences(MYPREFS_INF_GDPR, MODE_PRIVATE).edit().
														   putBoolean(SHARED_MYPREFS_DLG_GDPR_SHWN, true).commit ();
	}
	
	/**
	 * Opens the path relative to the assets folder and decodes it. If opening fails, the
	 * IOException is printed and null is returned; data that decodeStream cannot decode also gives
	 * null.
	 */
	public static Bitmap loadAssetBitmap (Context context, String localPathText) {
    AssetManager mgr = context.getResources().getAssets();
    InputStream in = null;
    Bitmap assetImgBmp = null;
    try {
        in = mgr.open(localPathText);
        assetImgBmp = BitmapFactory.decodeStream(in);
        in.close();
    } 
    catch (IOException e) {
        e.printStackTrace();
    }
    return assetImgBmp;
   }
	
	
	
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
	
	/**
	 * Runs off the main thread, so it may sleep freely, but every view change must be posted
	 * through uiHandler.
	 */
	private Runnable loadingTask = new Runnable()
		{
		@Override
        public void run ()
        {
			// Pauses 707 ms before the first bar moves.
			SystemClock.sleep(707);
			   
			 
			// Ends early once the activity is destroyed, leaving the count below 100; the steps
			// after each loop still run.
			while (progressCount < 100 && !isDestroyed()){
				Random random = new Random();
			   SystemClock.sleep(7);
			   // Each step waits 7 ms plus 1 to 365 ms, so 8 to 372 ms; 100 steps take about 0.8
			   // to 37.2 seconds.
			   SystemClock.sleep(random.nextInt(365) + 1);
				
				progressCount++;
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						// Reads progressCount when the post runs, not when it was queued, so a
						// lagging post can show a later value.
						progressBar.setProgress(progressCount);
						progressText.setText(String.valueOf(progressCount) + getString(R.string.ahvguganzuc) + " " + mapName);
						
					}
				});
			}
			
			uiHandler.post(new Runnable() {
					@Override
					public void run() {
						progressText.setText("100% OK");
						// Reset here so the next run of the task starts from 0.
						progressCount = 0;
					}
				});
			  
			   // Waits between the bars, then makes the second bar and its text visible.
			   SystemClock.sleep(1688);
			uiHandler.post(new Runnable() {
					@Override
					public void run() {
						secondProgressBar.setVisibility(ProgressBar.VISIBLE);
						secondProgressText.setVisibility(TextView.VISIBLE);
						
					}
				});
				while (secondProgressCount < 100 && !isDestroyed()){
					   Random random = new Random();
			   SystemClock.sleep(4);
			   // Each step waits 4 ms plus 1 to 184 ms, so 5 to 188 ms; 100 steps take about 0.5
			   // to 18.8 seconds.
			   SystemClock.sleep(random.nextInt(184) + 1);
				
				secondProgressCount++;
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						secondProgressBar.setProgress(secondProgressCount);
						secondProgressText.setText(String.valueOf(secondProgressCount) + getString(R.string.j0eey5iam) + " " + mapName);
						
					}
				});
			}
			
			uiHandler.post(new Runnable() {
					@Override
					public void run() {
						// Showing next is what lets the user re-enable start, which stays disabled
						// until next is pressed.
						nextButton.setVisibility(Button.VISIBLE);
						secondProgressText.setText("100% OK");
						secondProgressCount = 0;
					}
				});
        }
		};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.p1j5jvbmmzchg);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		titleText = findViewById(R.id.jydy4ybnyfwc4sj);progressText = findViewById(R.id.Gjoyumui);

		secondProgressText = findViewById(R.id.Rfey0gmcn7x);
		
		nextButton = findViewById(R.id.pcwb5re1metfe);
		
		progressBar = findViewById(R.id.reb5s6ejnq6);
		
		startButton = findViewById(R.id.lwe4kpgtwncfaso);
		
		secondProgressBar = findViewById(R.id.Vkpdnrcyx7nhh);
		
		// Extras set by LevelSelectActivity; a missing one comes back null, and string
		// concatenation then inserts the text "null".
		mapName = getIntent().getStringExtra("xgnprtudvg4");
		
		imagePrefix = getIntent().getStringExtra("ql6s9d5kpc");
		
		imageVariant = getIntent().getStringExtra("Zfjohieptdxu8");
		
		imageSuffix = getIntent().getStringExtra("Ightezuc");
		
		
		titleText.setText(getString(R.string.V8ck0ifcgv8yxnmd) + " " + mapName);
		
		
		

			
		ImageView img = findViewById(R.id.Ea2u4asqnxozedm);

		// With the extras "1", "for" and "2", this opens img/yai5k9niygwmcwoat1for2.jpg; a null
		// bitmap leaves the view empty.
		img.setImageBitmap (loadAssetBitmap (LoadingActivity2.this, "img/yai5k9niygwmcwoat" + imagePrefix + imageVariant + imageSuffix + ".jpg"));

		img.setAdjustViewBounds (true);
		
		img.setScaleType (ImageView.ScaleType.FIT_CENTER);

		// Kept hidden until loadingTask finishes.
		nextButton.setVisibility(Button.INVISIBLE);
		
		startButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {  
					

					// Both bars are cleared before the thread starts, so a repeat run begins at 0.
					progressBar.setProgress(0);
					secondProgressBar.setProgress(0);

					progressBar.setVisibility(ProgressBar.VISIBLE);
									
					progressText.setVisibility(TextView.VISIBLE);


					startButton.setBackgroundResource(R.drawable.yimeeciqrifzha);

					// Disabling stops a second loading thread from starting while one is running.
					startButton.setEnabled(false);

					nextButton.setVisibility(Button.INVISIBLE);

					new Thread(loadingTask).start();


				}
			});
			

			// The flag defaults to false, so the dialog appears on the first visit. The flag is
			// committed true right after showing it, whether or not the user rates.
			if (!getSharedPreferences(MYPREFS_RTNG, MODE_PRIVATE).getBoolean(SHARED_MYPREFS_RTNG_SHWD, false)) {
					final RateMeDialog rateMeDialog = new RateMeDialog.Builder(getPackageName(), getString(R.string.app_name))

     .setDefaultNumberOfStars(5)
     .setRateButtonTextColor(getResources().getColor(R.color.Pjlokff))

							.setIconCloseColorFilter(getResources().getColor(R.color.Tgau1eca8lc9e3o))
   .setRateButtonBackgroundColor(getResources().getColor(R.color.Wzivhispx))
   .setBodyTextColor(getResources().getColor(R.color.Pjlokff))
   .setHeaderBackgroundColor(getResources().getColor(R.color.qfzfg2aapw5j))
   .setRateButtonPressedBackgroundColor(getResources().getColor(R.color.Wzivhispx))
   .setBodyBackgroundColor(getResources().getColor(R.color.Tgau1eca8lc9e3o))
   .showAppIcon(R.mipmap.ic_launcher)
   .build();

			rateMeDialog.show(getFragmentManager(), "custom-dialog");

			getSharedPreferences(MYPREFS_RTNG, MODE_PRIVATE).edit().putBoolean(SHARED_MYPREFS_RTNG_SHWD, true).commit();
		}
			
				

				// Turns on the SDK's automatic interstitials; this runs on each creation of this
				// screen.
				StartAppAd.enableAutoInterstitial();

			nextButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					

					// Resets counters, texts and visibility to the state before start was pressed,
					// so a fresh pass can run on return.
					progressCount = 0;

					secondProgressCount = 0;

					progressText.setText("");

					secondProgressText.setText("");

					startButton.setBackgroundResource(R.drawable.gv5nautpc);

					startButton.setEnabled(true);

					nextButton.setVisibility(Button.INVISIBLE);

					progressBar.setVisibility(ProgressBar.INVISIBLE);
									
					secondProgressBar.setVisibility(ProgressBar.INVISIBLE);

					progressText.setVisibility(TextView.INVISIBLE);

					secondProgressText.setVisibility(TextView.INVISIBLE);

					
					
					Intent intent = new Intent(LoadingActivity2.this, AdLoadingScreenActivity.class);
					
					// Forwards the same four extras under the same keys.
					intent.putExtra("xgnprtudvg4", mapName);intent.putExtra("Zfjohieptdxu8", imageVariant); intent.putExtra("Ightezuc", imageSuffix); intent.putExtra("ql6s9d5kpc", imagePrefix); startActivity(intent);
					
					
				}
			});
			
			
			
		}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
	   
	    // Every item returns true; the link and consent branches match LevelSelectActivity,
	    // including ignoring any exception.
	    int id = menuItem.getItemId();
		
		if (id == R.id.Bjwetftfmuiowkqr) {
			
			Uri webpage = Uri.parse(getString(R.string.F69vtkq));
		try {
Intent actionView = new Intent(Intent.ACTION_VIEW, webpage);
	startActivity(actionView);
		}
		catch (Exception e) {
    
		}
				
		} else if (id == R.id.puuktd89bejt4pc) {
			
		try {
			showConsentDialog (null);
		}
		catch (Exception e) {
    
		}
			
		}
		
	    return true;
	}
	

	

}
