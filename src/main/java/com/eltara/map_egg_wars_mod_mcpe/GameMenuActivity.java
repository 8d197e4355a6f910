/*
 * Portrait screen with six map buttons that each start LoadingActivity2, plus a back view and an
 * action-bar menu. Every map button sends the same three fixed extras and an index from "1" to
 * "6". The menu either opens a link taken from a string resource or shows the consent dialog
 * without a callback. Consent choices go to the same preferences file and key that MainActivity
 * uses. A choice made here therefore also stops MainActivity from asking again at startup.
 */
package com.eltara.map_egg_wars_mod_mcpe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class GameMenuActivity extends AppCompatActivity {


    /**
     * Returning true makes the inflated menu visible; the clicks are handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ub3x5ws2y, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The ad SDK sees the back press before the default handling finishes the activity. Both
        // the back key and the back view in the layout end up here.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Preference key that is set to true once any consent choice has been saved. Nothing in this
     * class ever sets it back to false.
     */
    private static final String SHARED_MYPREFS_DLG_GDPR_SHWN = "lvpw8btyrrlodteu";
    /**
     * Public name of the preferences file; MainActivity declares the same file name and key, so
     * the two screens share one flag.
     */
    public static final String MYPREFS_INF_GDPR = "Mj6qb7k0";
    /**
     * Passes the choice and the current time in milliseconds to the ad SDK, then marks the dialog
     * as shown. commit() writes synchronously, so the flag is stored before the dialog is
     * dismissed.
     */
    private void setGdprConsent(boolean isAccepted) {
        StartAppSDK.setUserConsent (GameMenuActivity.this, "pas", System.currentTimeMillis(), isAccepted);
        GameMenuActivity.this.getSharedPreferences (MYPREFS_INF_GDPR, Context.MODE_PRIVATE)
                .edit () .putBoolean (SHARED_MYPREFS_DLG_GDPR_SHWN, true) .commit ();
    }
    /**
     * Shows the consent layout full screen with no title bar. Each of its two buttons first runs
     * the optional callback, then saves refusal or acceptance, and then closes the dialog. Because
     * the callback runs before the save, it still sees the old flag.
     */
    private void showGdprDialog(Runnable oCallback) {
        Dialog objDialog = new Dialog (GameMenuActivity.this, android.R.style.Theme_Light_NoTitleBar);
        LayoutInflater oInflater = getLayoutInflater();
        View oLayout = oInflater.inflate (R.layout.lkn6axrkdndnx, null);
        Button oBtny = oLayout.findViewById (R.id.yyiankzjyilujfl);
        Button oBtnn = oLayout.findViewById (R.id.fcmqpl5izldl);
        objDialog.setContentView (oLayout);
        // On cancel, for example with the back key, the callback runs and refusal is saved only
        // when a callback was given. With null, as the menu here passes, the dialog simply closes
        // and nothing is stored.
        objDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel (DialogInterface oIface) {
                if (oCallback != null) {
                    oCallback.run ();
                    GameMenuActivity.this.setGdprConsent (false);
                }
            }
        });
        // The refusal button saves false whether or not a callback was given.
        oBtnn.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v) {
                if (oCallback != null) {
                    oCallback.run ();
                }
                GameMenuActivity.this.setGdprConsent (false);
                objDialog.dismiss ();
            }
        });
        // The acceptance button saves true and then closes the dialog.
        oBtny.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v) {
                if (oCallback != null) {
                    oCallback.run ();
                }
                GameMenuActivity.this.setGdprConsent (true);
                objDialog.dismiss ();
            }
        });
        objDialog.show ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mjzdola6kic);
        // Fixes the screen to portrait whatever the device rotation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Captured for the listeners, since this inside an anonymous listener refers to the
        // listener rather than the activity.
        final AppCompatActivity objActivity = this;
        // The back view goes through onBackPressed, so the ad SDK's back hook runs here as well.
        this.findViewById (R.id.jzimtzwjhvn) .setOnClickListener(new View.OnClickListener() {
            public void onClick (View v) {
                objActivity.onBackPressed ();
            }
        });

        Button  objBtnMap1 = this.findViewById (R.id.Aem1hiav2iyjt),
                objBtnMap2 = this.findViewById (R.id.fis1tec7ze),
                objBtnMap3 = this.findViewById (R.id.ddr052zwtsava),
                objBtnMap4 = this.findViewById (R.id.Qokxpnysoqr7kfgag),
                objBtnMap5 = this.findViewById (R.id.drrymmtx16lu),
                objBtnMap6 = this.findViewById (R.id.vyx5e1gep9qnadbt);
        // All six buttons build the same intent except for the Ightezuc extra, which is "1" for
        // the first button through "6" for the sixth. Every value is passed as a string, not a
        // number.
        objBtnMap1. setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Intent objIntent = new Intent (objActivity, LoadingActivity2.class);
                objIntent.putExtra ("ql6s9d5kpc", "3");
                objIntent.putExtra ("Zfjohieptdxu8", "for");
                objIntent.putExtra ("Ightezuc", "1");
                // The string resource is read at click time, so it follows the current locale.
                objIntent.putExtra ("xgnprtudvg4", objActivity.getString (R.string.Zmkt8e5i1tcp));
                objActivity.startActivity (objIntent);
            }
        });
        objBtnMap2. setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Intent objIntent = new Intent (objActivity, LoadingActivity2.class);
                objIntent.putExtra ("ql6s9d5kpc", "3");
                objIntent.putExtra ("Zfjohieptdxu8", "for");
                objIntent.putExtra ("Ightezuc", "2");
                objIntent.putExtra ("xgnprtudvg4", objActivity.getString (R.string.Zmkt8e5i1tcp));
                objActivity.startActivity (objIntent);
            }
        });
        objBtnMap3. setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Intent objIntent = new Intent (objActivity, LoadingActivity2.class);
                objIntent.putExtra ("ql6s9d5kpc", "3");
                objIntent.putExtra ("Zfjohieptdxu8", "for");
                objIntent.putExtra ("Ightezuc", "3");
                objIntent.putExtra ("xgnprtudvg4", objActivity.getString (R.string.Zmkt8e5i1tcp));
                objActivity.startActivity (objIntent);
            }
        });
        objBtnMap4. setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Intent objIntent = new Intent (objActivity, LoadingActivity2.class);
                objIntent.putExtra ("ql6s9d5kpc", "3");
                objIntent.putExtra ("Zfjohieptdxu8", "for");
                objIntent.putExtra ("Ightezuc", "4");
                objIntent.putExtra ("xgnprtudvg4", objActivity.getString (R.string.Zmkt8e5i1tcp));
                objActivity.startActivity (objIntent);
            }
        });
        objBtnMap5. setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Intent objIntent = new Intent (objActivity, LoadingActivity2.class);
                objIntent.putExtra ("ql6s9d5kpc", "3");
                objIntent.putExtra ("Zfjohieptdxu8", "for");
                objIntent.putExtra ("Ightezuc", "5");
                objIntent.putExtra ("xgnprtudvg4", objActivity.getString (R.string.Zmkt8e5i1tcp));
                objActivity.startActivity (objIntent);
            }
        });
        objBtnMap6. setOnClickListener (new View.OnClickListener() {
            public void onClick (View oView) {
                Intent objIntent = new Intent (objActivity, LoadingActivity2.class);
                objIntent.putExtra ("ql6s9d5kpc", "3");
                objIntent.putExtra ("Zfjohieptdxu8", "for");
                objIntent.putExtra ("Ightezuc", "6");
                objIntent.putExtra ("xgnprtudvg4", objActivity.getString (R.string.Zmkt8e5i1tcp));
                objActivity.startActivity (objIntent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem oItem) {
        // Item ids that match neither case fall through without doing anything.
        switch (oItem.getItemId ()) {
            case R.id.Bjwetftfmuiowkqr:
                Uri oUrl = Uri.parse (GameMenuActivity.this.getString (R.string.F69vtkq));
                // ACTION_VIEW can fail, for example when no app handles the link. The exception is
                // dropped and the click does nothing.
                try {
                    Intent objIntent = new Intent (Intent.ACTION_VIEW, oUrl);
                    GameMenuActivity.this.startActivity (objIntent);
                }
                catch (Exception oExc) {
                }
                break;
            case R.id.puuktd89bejt4pc:
                // Passing a null callback means only the choice buttons save anything.
                try {
                    GameMenuActivity.this.showGdprDialog (null);
                }
                catch (Exception oExc) {
                }
                break;
        }
        // Returns true for every item, matched or not, so each click counts as handled.
        return true;
    }
}
