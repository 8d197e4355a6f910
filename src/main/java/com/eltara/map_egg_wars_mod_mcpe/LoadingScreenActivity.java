/*
 * Receives the four extras that AdLoadingScreenActivity forwards and shows the same map picture
 * with its own title text. Pressing start runs two simulated progress bars on a worker thread,
 * which posts every view update to the main thread through uiHandler. The next button then passes
 * the extras on to LoadingActivity. The two counters are shared between the worker and the posted
 * runnables. The options menu opens a link from a string resource or shows a consent dialog
 * reported to StartAppSDK.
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

import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class LoadingScreenActivity extends AppCompatActivity {

/**
 * Step of the first bar, 0 to 100. The worker thread writes it, and main-thread runnables read it
 * and reset it to 0.
 */
private int progressCount = 0;
/**
 * Bound to the main looper because the activity is constructed on the main thread; views are
 * changed only through it.
 */
private Handler uiHandler = new Handler();
private int secondProgressCount = 0;
private ProgressBar progressBar;
private ProgressBar secondProgressBar;
private TextView titleText;
private TextView progressText;
private TextView secondProgressText;
/**
 * Read from the intent in onCreate and forwarded unchanged to LoadingActivity.
 */
String mapName;
String imageVariant;
String imageSuffix;
String imagePrefix;
private Button nextButton;
private Button startButton;
/**
 * Private preferences file in which the consent dialog is marked as answered.
 */
public static final String MYPREFS_INF_GDPR = "Mj6qb7k0";
private static final String SHARED_MYPREFS_DLG_GDPR_SHWN = "lvpw8btyrrlodteu";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ub3x5ws2y, menu);
        return true;
    }

    /**
     * Sends the choice to StartAppSDK with type "pas" and the current time. commit() then stores
     * the shown flag synchronously.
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
     * Gives null when opening fails (the IOException is logged) or when the data can't be decoded,
     * which leaves the image view blank.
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
     * Each button runs the runnable if one is given, then saves consent and dismisses. A cancel
     * saves a refusal only when a runnable exists, so with the menu's null it records nothing.
     */
    private void showConsentDialog(final Runnable runnable) {
        final Dialog consentDialog = new Dialog(LoadingScreenActivity.this,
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
        setContentView(R.layout.pjasfcim27);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        secondProgressText = findViewById(R.id.Rfey0gmcn7x);
        titleText = findViewById(R.id.jydy4ybnyfwc4sj);
        // A missing extra becomes the text "null" inside the image path, and loading then yields
        // null.
        imageSuffix = getIntent().getStringExtra("Ightezuc");
        startButton = findViewById(R.id.Pjjp71r21lukn);
        progressText = findViewById(R.id.Gjoyumui);
        imagePrefix = getIntent().getStringExtra("ql6s9d5kpc");
        nextButton = findViewById(R.id.pcwb5re1metfe);
        ImageView mapImage = findViewById(R.id.Ea2u4asqnxozedm);
        secondProgressBar = findViewById(R.id.Vkpdnrcyx7nhh);
        mapName = getIntent().getStringExtra("xgnprtudvg4");
        progressBar = findViewById(R.id.reb5s6ejnq6);
        titleText.setText(getString(R.string.edewnoc1umjs) + " " + mapName);
        imageVariant = getIntent().getStringExtra("Zfjohieptdxu8");
        // The fixed asset prefix is followed by prefix, variant and suffix, e.g. "a", "2", "b"
        // gives "a2b.jpg" at the end.
        mapImage.setImageBitmap(loadAssetBitmap(this, "img/yai5k9niygwmcwoat" + imagePrefix + imageVariant + imageSuffix + ".jpg"));
        mapImage.setAdjustViewBounds(true);
        mapImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Hidden until both bars have finished.
        nextButton.setVisibility(View.INVISIBLE);
        // Started on a fresh thread per start press. It waits 812 ms, then the first bar steps
        // every 7 to 163 ms (6 plus 1..157), taking about 0.7 to 16.3 s over 100 steps. The second
        // bar steps every 4 to 138 ms.
        final Runnable loadingTask = new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(812);
                // Stops early if the activity is destroyed; the later posts and sleeps still
                // happen.
                while(progressCount < 100 && !isDestroyed()){
                    final Random random = new Random();
                    SystemClock.sleep(6);
                    SystemClock.sleep(random.nextInt(157) + 1);
                    progressCount++;
                    // progressCount is read when the runnable executes, so the bar may show a
                    // later value than the posting step.
                    uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(progressCount);
                                progressText.setText(String.valueOf(progressCount) + getString(R.string.pgmkfup7) + " " + mapName);
                            }
                        });
                }
                // Posted whether or not the loop finished. Resetting to 0 prepares a later run.
                uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressText.setText("100% OK");
                            progressCount = 0;
                        }
                    });
                // Gap of 1730 ms before the second bar appears.
                SystemClock.sleep(1730);
                uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            secondProgressBar.setVisibility(View.VISIBLE);
                            secondProgressText.setVisibility(View.VISIBLE);
                        }
                    });
                // Same early exit as the first loop, checked before each step.
                while(secondProgressCount < 100 && !isDestroyed()){
                    final Random random2 = new Random();
                    SystemClock.sleep(3);
                    SystemClock.sleep(random2.nextInt(135) + 1);
                    secondProgressCount++;
                    uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                secondProgressBar.setProgress(secondProgressCount);
                                secondProgressText.setText(String.valueOf(secondProgressCount) + getString(R.string.Defaittycjgek1) + " " + mapName);
                            }
                        });
                }
                // Only after this runs can the user move on.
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
        // Start disables itself so just one worker runs at a time, and stays disabled until next
        // is pressed.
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
        // Resets counters, texts and visibility before starting LoadingActivity, so returning here
        // shows a fresh screen. The four extras keep their keys.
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
                    Intent intent = new Intent(LoadingScreenActivity.this, LoadingActivity.class);
                    intent.putExtra("xgnprtudvg4", mapName);
                    intent.putExtra("Zfjohieptdxu8", imageVariant);
                    intent.putExtra("Ightezuc", imageSuffix);
                    intent.putExtra("ql6s9d5kpc", imagePrefix);
                    startActivity(intent);
                }
            });
    }

    /**
     * Consumes every menu item by returning true. Errors from launching the link or showing the
     * dialog are caught and ignored.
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
                showConsentDialog(null);
            } catch (Exception e) { }
        }
        return true;
    }
}
