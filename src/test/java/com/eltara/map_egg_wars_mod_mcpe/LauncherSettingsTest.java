/*
 * Checks MainActivity's start-up dialogs against a local settings server. Each test writes a
 * settings file, SettingsServer serves it, and Robolectric drives the activity's consent and link
 * dialogs. The consent answer is kept in the "Mj6qb7k0" preferences under "lvpw8btyrrlodteu", and
 * tests either seed it there or read it back. Dialogs that depend on the served file are awaited
 * with idleUntil, while the no-network dialog is read straight after setup.
 */
package com.eltara.map_egg_wars_mod_mcpe;

import static com.eltara.map_egg_wars_mod_mcpe.UiTestSupport.idleUntil;
import static com.eltara.map_egg_wars_mod_mcpe.UiTestSupport.shows;
import static com.eltara.map_egg_wars_mod_mcpe.UiTestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import settings.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherSettingsTest {

    /**
     * This is both the link line of the served file and the data that the positive button's view
     * intent must carry, so the two stay in step.
     */
    private static final String LINK = "market://details?id=com.eltara.map_egg_wars_mod_mcpe";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path settings;
    private HttpServer server;
    private SharedPreferences consent;

    @Before
    public void startSettingsServer() throws Exception {
        // The file is new for each test and sits under that test's temporary folder, so a test
        // that rewrites it leaves the others untouched.
        settings = folder.newFile().toPath();
        // The lines "New maps", "Open the new maps?" and LINK are the ones the link dialog and its
        // intent are checked against; the other lines are written as they stand.
        Files.write(settings, ("3\n1:DE\nok\nNew maps\nOpen the new maps?\n" + LINK + "\n").getBytes());
        server = SettingsServer.start(string(R.string.wcyuglihmsbv1juk), settings);
        consent = RuntimeEnvironment.getApplication().getSharedPreferences("Mj6qb7k0", Context.MODE_PRIVATE);
    }

    @After
    public void stopSettingsServer() {
        // A delay of 0 stops the server without waiting for open exchanges, before the next test
        // starts another.
        server.stop(0);
    }

    /**
     * Pumps the looper until the newest dialog is an AlertDialog, then requires its title and
     * message text to be visible. It returns the dialog so the caller can click it or just prove
     * it appeared.
     */
    private static AlertDialog awaitLinkDialog() throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "New maps"));
        assertTrue(shows(dialog.getWindow().getDecorView(), "Open the new maps?"));
        return dialog;
    }

    @Test
    public void settingsAskForConsentThenOfferTheLink() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The consent dialog is the first dialog to appear, and its yyiankzjyilujfl button must
        // store true at once.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog consentDialog = ShadowDialog.getLatestDialog();
        consentDialog.findViewById(R.id.yyiankzjyilujfl).performClick();
        assertTrue(consent.getBoolean("lvpw8btyrrlodteu", false));

        awaitLinkDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog buttons hand their click to the dialog's handler, so the listener and its
        // startActivity run only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(LINK), view.getData());
    }

    @Test
    public void answeredConsentGoesStraightToTheLink() throws Exception {
        // commit writes synchronously, so the answer is in place before setup reads it.
        consent.edit().putBoolean("lvpw8btyrrlodteu", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitLinkDialog();
        // A count of exactly one shown dialog proves the consent dialog was skipped, not shown and
        // then closed.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void settingsWithoutAConsentLineNeedNoConsent() throws Exception {
        // Overwrites, after the server has started, the file that startSettingsServer prepared, so
        // this activity's settings carry no consent line.
        Files.write(settings, "0\n".getBytes());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no dialog to wait for, the test waits until the activity sets strEventGdpr and then
        // requires that no dialog was ever shown.
        idleUntil(() -> activity.strEventGdpr != null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noNetworkShowsADialogWhoseOkFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network gives the activity no connection, and the dialog is then expected
        // right after setup, with no waiting.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), string(R.string.Gs1qncnlrr)));
        // The activity is still running before the click; only the positive button finishes it,
        // once the looper has run the posted click.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
