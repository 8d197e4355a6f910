/*
 * Start screen that sets up the ad SDK, settles consent and links to the other screens. When a
 * network is active, a worker thread derives a region flag from the locale country and fetches up
 * to twelve lines from a URL held in resources. It then posts the results to a Handler on the UI
 * thread. With no active network, an uncancellable dialog finishes the activity on OK instead. The
 * Handler stores the results in fields and asks for consent first if needed. It then shows the
 * splash ad and, for action code 3 with a link starting with "mark", a dialog that opens the link.
 * The consent flag lives in preferences shared with GameMenuActivity.
 */
package com.eltara.map_egg_wars_mod_mcpe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {


    /**
     * Same menu resource as GameMenuActivity; the items are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ub3x5ws2y, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The ad SDK hook runs before the default back handling finishes the activity; the quit
        // button also comes here.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Two-letter country codes matched against the locale country by exact, case-sensitive
     * equality through List.contains. A locale with no country gives an empty string, which is not
     * in the list.
     */
    String[] arrEuropeanUnionCountries = new String[] {

            "CY",        // Cyprus
            "IE",        // Ireland
            "NO",        // Norway
            "DK",        // Denmark
            "EE",        // Estonia
            "LT",        // Lithuania
            "MF",        // Saint Martin
            "FR",        // France
            "DE",        // Germany
            "GR",        // Greece
            "BM",        // Bermuda
            "MC",        // Monaco
            "AT",        // Austria
            "ME",        // Montenegro
            "CZ",        // Czech Republic
            "YT",        // Mayotte
            "IT",        // Italy
            "LV",        // Latvia
            "FI",        // Finland
            "HU",        // Hungary
            "PN",        // Pitcairn
            "SX",        // Sint Maarten (Dutch part)
            "AX",        // Åland Islands
            "SE",        // Sweden
            "GB",        // United Kingdom
            "HR",        // Croatia
            "RE",        // Réunion
            "BG",        // Bulgaria
            "PL",        // Poland
            "NC",        // New Caledonia
            "TF",        // French Southern Territories
            "AI",        // Anguilla
            "BE",        // Belgium
            "PM",        // Saint Pierre and Miquelon
            "GL",        // Greenland
            "SH",        // Saint Helena
            "AD",        // Andorra
            "MQ",        // Martinique
            "BL",        // Saint Barthélemy
            "SI",        // Slovenia
            "ES",        // Spain
            "GI",        // Gibraltar
            "VA",        // Vatican City
            "JE",        // Jersey
            "GG",        // Guernsey
            "AW",        // Aruba
            "CW",        // Curaçao
            "SM",        // San Marino
            "IS",        // Iceland
            "LI",        // Liechtenstein
            "VG",        // British Virgin Islands
            "EU",        // European Union
            "SK",        // Slovakia (Slovak Republic)
            "FK",        // Falkland Islands (Malvinas)
            "MS",        // Montserrat
            "GF",        // French Guiana
            "GP",        // Guadeloupe
            "TC",        // Turks and Caicos Islands
            "RO",        // Romania
            "NL",        // Netherlands
            "WF",        // Wallis and Futuna
            "PF",        // French Polynesia
            "IO",        // British Indian Ocean Territory
            "KY",        // Cayman Islands
            "LU",        // Luxembourg
            "MT",        // Malta
            "GS",        // South Georgia and the South Sandwich Islands
            "PT",        // Portugal

    };  // arrEuropeanUnionCountries[]


    /**
     * Set to true once any consent choice is saved, and read by runIfConsented to skip the dialog.
     */
    private static final String SHARED_MYPREFS_DLG_GDPR_SHWN = "lvpw8btyrrlodteu";
    public static final String MYPREFS_INF_GDPR = "Mj6qb7k0";
    /**
     * Hands the choice and the current time in milliseconds to the ad SDK. It then commits the
     * shown flag synchronously, so the next launch skips the dialog.
     */
    private void setGdprConsent(boolean isAccepted) {
        StartAppSDK.setUserConsent (MainActivity.this, "pas", System.currentTimeMillis(), isAccepted);
        MainActivity.this.getSharedPreferences (MYPREFS_INF_GDPR, Context.MODE_PRIVATE)
                .edit () .putBoolean (SHARED_MYPREFS_DLG_GDPR_SHWN, true) .commit ();
    }
    /**
     * Full-screen consent dialog. Each button runs the callback before saving refusal or
     * acceptance and dismissing.
     */
    private void showGdprDialog(Runnable oCallback) {
        Dialog objDialog = new Dialog (MainActivity.this, android.R.style.Theme_Light_NoTitleBar);
        LayoutInflater oInflater = getLayoutInflater();
        View oLayout = oInflater.inflate (R.layout.lkn6axrkdndnx, null);
        Button oBtny = oLayout.findViewById (R.id.yyiankzjyilujfl);
        Button oBtnn = oLayout.findViewById (R.id.fcmqpl5izldl);
        objDialog.setContentView (oLayout);
        // A cancel saves refusal only when a callback exists. With null, as the consent button and
        // the menu pass, cancelling stores nothing.
        objDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel (DialogInterface oIface) {
                if (oCallback != null) {
                    oCallback.run ();
                    MainActivity.this.setGdprConsent (false);
                }
            }
        });
        oBtnn.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v) {
                if (oCallback != null) {
                    oCallback.run ();
                }
                MainActivity.this.setGdprConsent (false);
                objDialog.dismiss ();
            }
        });
        oBtny.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v) {
                if (oCallback != null) {
                    oCallback.run ();
                }
                MainActivity.this.setGdprConsent (true);
                objDialog.dismiss ();
            }
        });
        objDialog.show ();
    }

    // Runs the callback directly, or after the consent dialog when it was never shown and consent is required
    private void runIfConsented(final boolean isConsent, final Runnable oCallback) {
        // Once any choice has been saved, the callback runs at once whatever isConsent says.
        // Example: on first launch with region "1:FR", the dialog appears and the callback waits
        // for a button. With "0:US", the callback runs at once and no flag is written.
        if (MainActivity.this.getSharedPreferences (MYPREFS_INF_GDPR, Context.MODE_PRIVATE)
                .getBoolean (SHARED_MYPREFS_DLG_GDPR_SHWN, false)) {
            oCallback.run ();
        } else if (isConsent) {
            // The callback runs from a dialog button or the cancel listener, so nothing in it
            // happens until the user responds.
            showGdprDialog (new Runnable() {
                public void run () {
                    oCallback.run ();
                }
            });
        } else {
            oCallback.run ();
        }
    }

    /**
     * Filled from the worker's message in handleMessage on the UI thread; the local variable of
     * the same name inside the worker shadows this field.
     */
    String strEventGdpr;
    String strEventStatus;
    /**
     * volatile so the worker thread's wait loop sees the Handler that onCreate assigns later on
     * the UI thread.
     */
    volatile Handler objHandler;
    /**
     * Uncancellable dialog that shows the title and message copied by the Handler; OK opens
     * dialogUrl with ACTION_VIEW. A failure while building the dialog or launching the link is
     * dropped.
     */
    final Runnable showLinkDialogRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                AlertDialog.Builder oBuilder;
                // The Material alert theme exists only from API 21; older versions use the
                // builder's default theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    oBuilder = new AlertDialog.Builder (MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    oBuilder = new AlertDialog.Builder (MainActivity.this);
                }

                oBuilder
                        .setTitle (dialogTitle)
                        .setMessage (dialogMessage)
                        .setPositiveButton (android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Uri objUri = Uri.parse (dialogUrl);
                                Intent objIntent = new Intent (Intent.ACTION_VIEW, objUri);
                                try {
                                    MainActivity.this.startActivity (objIntent);
                                } catch (Exception objExc) {
                                }
                            }
                        })
                        .setCancelable (false)
                        .setIcon (android.R.drawable.ic_dialog_info)
                        .show ();
            } catch (Exception objExc) {
            }

        }
    };
    /**
     * Used when no network is active at startup. It cannot be cancelled, so OK, which finishes the
     * activity, is the only way to close it.
     */
    final Runnable showExitDialogRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                AlertDialog.Builder oBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    oBuilder = new AlertDialog.Builder (MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    oBuilder = new AlertDialog.Builder (MainActivity.this);
                }

                oBuilder
                        .setIcon (android.R.drawable.ic_dialog_info)
                        .setCancelable (false)
                        .setPositiveButton (android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick (DialogInterface dialog, int which) {
                                MainActivity.this.finish ();
                            }
                        })
                        .setTitle (MainActivity.this.getString (R.string.Gs1qncnlrr))
                        .setMessage (MainActivity.this.getString (R.string.eus7veixtgo))
                        .show ();
            } catch (Exception objExc) {
            }

        }
    };

    /**
     * Written by the Handler before the link dialog is posted, and read by showLinkDialogRunnable
     * when it runs.
     */
    String dialogTitle;
    String dialogMessage;
    String dialogUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is set up with an app id from resources before any other ad call in this
        // activity.
        StartAppSDK.init(this, getString(R.string.V2lumpz), true);

        // With the automatic splash off, a splash can appear only through the explicit showSplash
        // call made after the consent step.
        StartAppAd.disableSplash();

        // getActiveNetworkInfo returns null when no network is active. That is the only test, so a
        // connected network without working internet still takes the fetch path.
        if (((ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo() != null) {
            final Runnable fetchSettings = new Runnable() {
                public void run() {
                    // These defaults are what gets sent when the fetch fails: empty strings and
                    // action code 0.
                    String strDialogMessage = "";
                    final String strUuid = getString(R.string.kcihr0sv8cl0qwr);
                    String strLinkUrl = "";
                    String strStatus = "";
                    String strDialogTitle = "";
                    int iLineIndex = 0;
                    int iActionCode = 0;
                    String strCountryCode = "";
                    // From API 24 the first locale in the configuration's list is used; older
                    // versions read the single locale field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        strCountryCode = getResources().getConfiguration().getLocales().get(0).getCountry();
                    } else {
                        strCountryCode = getResources().getConfiguration().locale.getCountry();
                    }
                    String strEventGdpr;
                    // Builds the locale-based region string. Example: country "DE" gives "1:DE"
                    // and "US" gives "0:US". A successful parse below replaces it with the
                    // server's second line.
                    if (Arrays.asList(arrEuropeanUnionCountries).contains(strCountryCode)) {
                        strEventGdpr = "1";
                    } else {
                        strEventGdpr = "0";
                    }
                    strEventGdpr += ":" + strCountryCode;
                    try {
                        // The query adds an identifier read from a string resource; any network or
                        // URL failure lands in the empty catch and keeps the defaults.
                        URL oServiceUrl = new URL(getString(R.string.wcyuglihmsbv1juk) + "?i=" + strUuid);
                        HttpURLConnection oHttpConn = (HttpURLConnection) oServiceUrl.openConnection();
                        oHttpConn.connect();
                        // Only an HTTP 200 response is read; any other status disconnects and
                        // keeps the defaults.
                        if (oHttpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            try {
                                BufferedReader oReader = new BufferedReader(new InputStreamReader(oHttpConn.getInputStream()));

                                // At most twelve lines go into a sixteen-slot array. Slots that
                                // are not filled stay "", so a short response gives empty fields
                                // instead of index errors.
                                final int iEventMax = 12;
                                final String[] arrEvents = new String[]{
                                        "", "", "", "", "", "", "", "",
                                        "", "", "", "", "", "", "", ""};

                                String strReadLine;
                                int iEventCount = 0;
                                while ((strReadLine = oReader.readLine()) != null & iEventCount < iEventMax) {
                                    arrEvents[iEventCount++] = strReadLine;

                                }
                                // Lines: action code, consent region, status, title, message, link
                                iActionCode = Integer.parseInt(arrEvents[iLineIndex++]);
                                // A non-zero code takes status, link, title and message from the
                                // third to sixth response lines. Both branches replace the region
                                // with the second line, because iLineIndex is 1 after the parse.
                                // If the first line is missing or not a number, parseInt throws
                                // and the outer catch swallows it. The locale value, such as
                                // "0:US", is then kept with code 0.
                                if (iActionCode != 0) {
                                    strStatus = arrEvents[2];
                                    strLinkUrl = arrEvents[5];
                                    strEventGdpr = arrEvents[iLineIndex++];
                                    strDialogTitle = arrEvents[3];
                                    strDialogMessage = arrEvents[4];
                                } else {
                                    strEventGdpr = arrEvents[iLineIndex++];
                                }
                            } finally {
                                // The finally block disconnects even when reading or parsing
                                // throws.
                                oHttpConn.disconnect();
                            }
                        } else {
                            oHttpConn.disconnect();
                        }
                    } catch (Exception objException) {
                    }
                    // Wait until the handler has been created on the UI thread
                    while (objHandler == null) {
                    }
                    // The six results travel in a Bundle to handleMessage on the UI thread. The
                    // message is sent whether the fetch worked or not, so the consent and ad steps
                    // always follow when a network was found.
                    Message evnSettingsMessage = objHandler.obtainMessage();
                    Bundle evnSettingsBundle = new Bundle();
                    evnSettingsBundle.putString("Ibx6vzelli", strDialogMessage);
                    evnSettingsBundle.putString("Gtzt7vu2ycwbp", strEventGdpr);
                    evnSettingsBundle.putString("zfszoezdoh5dpjnke", strDialogTitle);
                    evnSettingsBundle.putInt("wgec8uoty2zlxn", iActionCode);
                    evnSettingsBundle.putString("Hcmlfpivphjycah", strStatus);
                    evnSettingsBundle.putString("Spwsjxbfsecs96a", strLinkUrl);
                    evnSettingsMessage.setData(evnSettingsBundle);
                    objHandler.sendMessage(evnSettingsMessage);


                }
            };

            // Started before objHandler is assigned below, which is why the worker spins until the
            // field is set.
            new Thread(fetchSettings).start();

        } else {
            // No message is sent on this path, so handleMessage never runs and neither the consent
            // dialog nor the splash appears.
            showExitDialogRunnable.run();
        }

        // Created on the UI thread inside onCreate, so handleMessage and the delayed post below
        // run on that thread.
        objHandler = new Handler() {
            public void handleMessage(Message oEventMessage) {
                final Bundle oEventBundle = oEventMessage.getData();

                dialogUrl = oEventBundle.getString("Spwsjxbfsecs96a");

                int iEventActions = oEventBundle.getInt("wgec8uoty2zlxn");
                strEventGdpr = oEventBundle.getString("Gtzt7vu2ycwbp");
                strEventStatus = oEventBundle.getString("Hcmlfpivphjycah");
                // The consent-region flag comes from the first character only. For example "1:DE"
                // gives true, and an empty consent line gives false.
                boolean evnIsEU = strEventGdpr.startsWith("1");
                dialogMessage = oEventBundle.getString("Ibx6vzelli");
                dialogTitle = oEventBundle.getString("zfszoezdoh5dpjnke");

                // Every ad step sits inside the callback, so while the consent dialog waits, no
                // splash is shown.
                MainActivity.this.runIfConsented(evnIsEU, new Runnable() {
                    public void run() {
                        StartAppAd.showSplash(MainActivity.this, savedInstanceState,
                                new SplashConfig()
                                        .setTheme(SplashConfig.Theme.DEEP_BLUE)
                        );


                        // Sets a minimum of 47 seconds between automatic interstitials before they
                        // are disabled on the next line.
                        StartAppAd.setAutoInterstitialPreferences(
                                new AutoInterstitialPreferences()
                                        .setSecondsBetweenAds(47)
                        );
                        StartAppAd.disableAutoInterstitial();
                        // Example: code 3 with a link starting with "mark" posts the link dialog
                        // 291 ms later. Code 3 with an empty link, or any other code, shows
                        // nothing. The link is never null because unread slots hold "".
                        if ((iEventActions == 3) & dialogUrl.startsWith("mark")) {
                            new Handler().postDelayed(showLinkDialogRunnable, 291);
                        }
                    }
                });
            }
        };

        // The layout is set after the Handler exists; the worker may already be running while the
        // buttons are wired.
        setContentView (R.layout.activity_main);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Button  objBtnAbout = this.findViewById (R.id.ft2qzos8ej9v),
                objBtnGdpr = this.findViewById (R.id.Ldcjpjvr),
                objBtnQuit = this.findViewById (R.id.Nvf7wk6kud),
                objBtnEgg1 = this.findViewById (R.id.Yyrkv9kijpntk2j),
                objBtnEgg2 = this.findViewById (R.id.W68f2cbtb3d),
                objBtnEgg3 = this.findViewById (R.id.Lgvxjaqi0nbcxvv),
                objBtnGmap = this.findViewById (R.id.k03yhsuqmuebizpe);
        // Captured so the anonymous listeners can start activities and press back on the activity.
        final AppCompatActivity objActivity = this;
        // Opens the same resource link as the menu item; a launch failure is ignored.
        objBtnAbout.setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Uri oUrl = Uri.parse (MainActivity.this.getString (R.string.F69vtkq));
                try {
                    Intent objIntent = new Intent (Intent.ACTION_VIEW, oUrl);
                    MainActivity.this.startActivity (objIntent);
                }
                catch (Exception oExc) {
                }
            }
        });
        // Lets the user change consent later. With a null callback, only the two choice buttons
        // save anything.
        objBtnGdpr .setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                try {
                    MainActivity.this.showGdprDialog (null);
                }
                catch (Exception oExc) {
                }
            }
        });
        // Quit goes through onBackPressed, so the ad SDK back hook runs before the activity
        // finishes.
        objBtnQuit.setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                objActivity.onBackPressed ();
            }
        });
        // The three Egg buttons and the map button each start one screen with no extras.
        objBtnEgg1. setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Intent objIntent = new Intent (objActivity, LevelSelectActivity.class);
                objActivity.startActivity (objIntent);
            }
        });
        objBtnEgg2. setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Intent objIntent = new Intent (objActivity, MainMenuActivity.class);
                objActivity.startActivity (objIntent);
            }
        });
        objBtnEgg3. setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Intent objIntent = new Intent (objActivity, GameMenuActivity.class);
                objActivity.startActivity (objIntent);
            }
        });
        objBtnGmap. setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Intent objIntent = new Intent (objActivity, SimpleActivity.class);
                objActivity.startActivity (objIntent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem oItem) {
        // Same two menu actions as in GameMenuActivity: open the resource link, or show the
        // consent dialog without a callback.
        switch (oItem.getItemId ()) {
            case R.id.Bjwetftfmuiowkqr:
                Uri oUrl = Uri.parse (MainActivity.this.getString (R.string.F69vtkq));
                try {
                    Intent objIntent = new Intent (Intent.ACTION_VIEW, oUrl);
                    MainActivity.this.startActivity (objIntent);
                }
                catch (Exception oExc) {
                }
                break;
            case R.id.puuktd89bejt4pc:
                try {
                    MainActivity.this.showGdprDialog (null);
                }
                catch (Exception oExc) {
                }
                break;
        }
        // Returns true for every item, so even unmatched ids count as handled.
        return true;
    }
}
