/*
 * Shows a portrait screen with a map picture loaded from the app's assets. Pressing start runs two
 * simulated progress bars on a background thread, after which a next button forwards the same four
 * intent extras to LoadingScreenActivity. The worker thread only sleeps, counts and posts; every
 * view change runs through uiHandler on the main thread. progressCount and secondProgressCount are
 * shared between that worker and the posted runnables. The options menu either opens a link from a
 * string resource or shows a consent dialog whose answer goes to StartAppSDK and is recorded in
 * shared preferences.
 */
package com.eltara.map_egg_wars_mod_mcpe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class AdLoadingScreenActivity extends AppCompatActivity {

/**
 * Step of the first bar, from 0 to 100. The worker thread increments it, and runnables posted to
 * the main thread read and reset it.
 */
private int progressCount = 0;
/**
 * Handler() binds to the looper of the thread that constructs the activity, which is the main
 * thread, so runnables posted here may touch views.
 */
private Handler uiHandler = new Handler();
private int secondProgressCount = 0;
private ProgressBar progressBar;
private ProgressBar secondProgressBar;
private TextView titleText;
private TextView progressText;
private TextView secondProgressText;
/**
 * The four intent extras are read in onCreate, used for the title and image path, and passed on
 * unchanged by the next button.
 */
String mapName;
String imageVariant;
String imageSuffix;
String imagePrefix;
private Button nextButton;
private Button startButton;
/**
 * Name of the private preferences file in which saveUserConsent marks the consent dialog as
 * answered.
 */
public static final String MYPREFS_INF_GDPR = "Mj6qb7k0";
private static final String SHARED_MYPREFS_DLG_GDPR_SHWN = "lvpw8btyrrlodteu";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ub3x5ws2y, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Passes the back press to StartAppAd first, then lets the default handling finish the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Hands the choice to StartAppSDK with the type "pas" and the current time, then sets the
     * shown flag. commit() writes synchronously, so the flag is stored before this returns.
     */
    private void saveUserConsent(boolean consent) {
        StartAppSDK.setUserConsent(this,
            "pas",
            System.currentTimeMillis(),
            consent);
        getSharedPreferences(MYPREFS_INF_GDPR , MODE_PRIVATE).edit()
            .putBoolean(SHARED_MYPREFS_DLG_GDPR_SHWN , true).commit();
    }

    /**
     * Returns null if the asset can't be opened (the IOException is only logged) or if
     * BitmapFactory can't decode it. A null result leaves the ImageView empty.
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        InputStream imageStream = null;
        Bitmap bitmap = null;
        AssetManager assets = context.getResources().getAssets();
        try {
            imageStream = assets.open(fileName);
            bitmap = BitmapFactory.decodeStream(imageStream);
            imageStream.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Each button runs the optional runnable first, then saves consent and dismisses the dialog.
     * Cancelling records a refusal only when a runnable was given; the menu passes null, so a
     * cancel from there saves nothing.
     */
    private void showConsentDialog(final Runnable runnable) {
        final Dialog consentDialog = new Dialog(AdLoadingScreenActivity.this,
            android.R.style.Theme_Light_NoTitleBar);
        View layoutView = getLayoutInflater().inflate(R.layout.lkn6axrkdndnx, null);
        Button btnAgree = layoutView.findViewById(R.id.yyiankzjyilujfl);
        Button btnNotAgree = layoutView.findViewById(R.id.fcmqpl5izldl);
        consentDialog.setContentView(layoutView);
        consentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (runnable != null) {
                        runnable.run();
                        saveUserConsent(false);
                    }
                }
            });
        btnNotAgree.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view ) {
                    if (runnable != null) {
                        runnable.run();
                    }
                    saveUserConsent(false);
                    consentDialog.dismiss();
                }
            });
        btnAgree.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view ) {
                    if (runnable != null) {
                        runnable.run();
                    }
                    saveUserConsent(true);
                    consentDialog.dismiss();
                }
            });
        consentDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t2lcpv0y7rhud2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        secondProgressText = findViewById(R.id.Rfey0gmcn7x);
        titleText = findViewById(R.id.jydy4ybnyfwc4sj);
        // Any extra may be null. String concatenation then puts the text "null" into the image
        // path, the asset is not found, and the image stays empty.
        imageSuffix = getIntent().getStringExtra("Ightezuc");
        startButton = findViewById(R.id.Gmefjsi);
        progressText = findViewById(R.id.Gjoyumui);
        imagePrefix = getIntent().getStringExtra("ql6s9d5kpc");
        nextButton = findViewById(R.id.pcwb5re1metfe);
        ImageView mapImage = findViewById(R.id.Ea2u4asqnxozedm);
        secondProgressBar = findViewById(R.id.Vkpdnrcyx7nhh);
        mapName = getIntent().getStringExtra("xgnprtudvg4");
        progressBar = findViewById(R.id.reb5s6ejnq6);
        titleText.setText(getString(R.string.kutn4oyzvhjk) + " " + mapName);
        imageVariant = getIntent().getStringExtra("Zfjohieptdxu8");
        // The fixed asset prefix is followed by prefix, variant and suffix; for example, "a", "2"
        // and "b" append "a2b.jpg".
        mapImage.setImageBitmap(loadAssetBitmap(this, "img/yai5k9niygwmcwoat" + imagePrefix + imageVariant + imageSuffix + ".jpg"));
        mapImage.setAdjustViewBounds(true);
        mapImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Next stays hidden until the second bar reaches 100.
        nextButton.setVisibility(View.INVISIBLE);
        // Runs on a new thread for each start press. The first bar waits 830 ms, then takes 100
        // steps of 8 to 337 ms each (7 plus 1..330), about 0.8 to 33.7 s in all. The second bar's
        // steps take 5 to 176 ms each.
        final Runnable loadingTask = new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(830);
                // isDestroyed() stops counting once the activity is gone, but the posts and sleeps
                // after the loop still run.
                while(progressCount < 100 && !isDestroyed()){
                    final Random random = new Random();
                    SystemClock.sleep(7);
                    SystemClock.sleep(random.nextInt(330) + 1);
                    progressCount++;
                    // The posted runnable reads progressCount when it executes, not when posted,
                    // so the shown number can be ahead of the step that posted it.
                    uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(progressCount);
                                progressText.setText(String.valueOf(progressCount) + getString(R.string.Lzkfyjnwon6phi3u) + " " + mapName);
                            }
                        });
                }
                // Posted even if the loop ended early. The reset lets a later run start from 0.
                uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressText.setText("100% OK");
                            progressCount = 0;
                        }
                    });
                // Pause between the two bars.
                SystemClock.sleep(1740);
                uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            secondProgressBar.setVisibility(View.VISIBLE);
                            secondProgressText.setVisibility(View.VISIBLE);
                        }
                    });
                while(secondProgressCount < 100 && !isDestroyed()){
                    final Random random2 = new Random();
                    SystemClock.sleep(4);
                    SystemClock.sleep(random2.nextInt(172) + 1);
                    secondProgressCount++;
                    uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                secondProgressBar.setProgress(secondProgressCount);
                                secondProgressText.setText(String.valueOf(secondProgressCount) + getString(R.string.Unfcosjunvazmi) + " " + mapName);
                            }
                        });
                }
                // Next is revealed only here, after the second loop exits.
                uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextButton.setVisibility(View.VISIBLE);
                            secondProgressText.setText("100% OK");
                            secondProgressCount = 0;
                        }
                    });
            }
        };
        // Disabling start keeps a second worker thread from running at once. Only the next button
        // re-enables it.
        startButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view ) {
                    progressBar.setProgress(0);
                    secondProgressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.VISIBLE);
                    startButton.setBackgroundResource(R.drawable.yimeeciqrifzha);
                    startButton.setEnabled(false);
                    nextButton.setVisibility(View.INVISIBLE);
                    new Thread(loadingTask).start();
                }
            });
        // Restores the screen to its pre-start state before leaving, so returning shows an enabled
        // start button. The extras are forwarded under the same keys they were read from.
        nextButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view ) {
                    progressCount = 0;
                    secondProgressCount = 0;
                    progressText.setText("");
                    secondProgressText.setText("");
                    startButton.setBackgroundResource(R.drawable.gv5nautpc);
                    startButton.setEnabled(true);
                    nextButton.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    secondProgressBar.setVisibility(View.INVISIBLE);
                    progressText.setVisibility(View.INVISIBLE);
                    secondProgressText.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(AdLoadingScreenActivity.this, LoadingScreenActivity.class);
                    intent.putExtra("xgnprtudvg4", mapName);
                    intent.putExtra("Zfjohieptdxu8", imageVariant);
                    intent.putExtra("Ightezuc", imageSuffix);
                    intent.putExtra("ql6s9d5kpc", imagePrefix);
                    startActivity(intent);
                }
            });
    }

    /**
     * Returns true for every item. Failures are swallowed, such as an exception when no app can
     * view the link or when the dialog can't be shown.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.Bjwetftfmuiowkqr) {
            try { 
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.F69vtkq)))); 
            } catch (Exception e) { }
        } else if (itemId == R.id.puuktd89bejt4pc) {
            try {
                // With a null runnable, buttons still save consent, but a cancel saves nothing.
                showConsentDialog(null);
            } catch (Exception e) { }
        }
        return true;
    }
}
