/*
 * Drives the map screens with Robolectric: the three map lists, the chain of loading screens a
 * list leads into, SimpleActivity, and the link menu, consent dialog and rating dialog the screens
 * share. Screens not reached from a list get UiTestSupport.mapIntent, so they see the four extras
 * a list's fourth button sends. Bars finish only after idleUntil has pumped the looper for a
 * while, so the tests wait for their end rather than idling once.
 */
package com.eltara.map_egg_wars_mod_mcpe;

import static com.eltara.map_egg_wars_mod_mcpe.UiTestSupport.find;
import static com.eltara.map_egg_wars_mod_mcpe.UiTestSupport.idleUntil;
import static com.eltara.map_egg_wars_mod_mcpe.UiTestSupport.mapIntent;
import static com.eltara.map_egg_wars_mod_mcpe.UiTestSupport.shows;
import static com.eltara.map_egg_wars_mod_mcpe.UiTestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * These are the four extra keys of a map intent; the chain test requires each one to reach the
     * next screen unchanged.
     */
    private static final String[] EXTRAS = {"ql6s9d5kpc", "Zfjohieptdxu8", "Ightezuc", "xgnprtudvg4"};

    private static Activity start(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, mapIntent(screen)).setup().get();
    }

    @Test
    public void mapListsStartLoadingWithTheirGroupNumberAndMapName() {
        Class<?>[] lists = {LevelSelectActivity.class, MainMenuActivity.class, GameMenuActivity.class};
        int[] names = {R.string.Na6aasyuryx, R.string.ijmjziux0bz4qwcmp, R.string.Zmkt8e5i1tcp};
        int[] buttons = {R.id.Aem1hiav2iyjt, R.id.fis1tec7ze, R.id.ddr052zwtsava, R.id.Qokxpnysoqr7kfgag, R.id.drrymmtx16lu, R.id.vyx5e1gep9qnadbt};
        // g picks the list and k the button, both counted from 0. For example, the second list's
        // third button (g = 1, k = 2) must send group "2", button "3" and the second list's map
        // name; "for" is the same for every button.
        for (int g = 0; g < lists.length; g++) {
            Activity list = Robolectric.buildActivity(lists[g].asSubclass(Activity.class)).setup().get();
            for (int k = 0; k < buttons.length; k++) {
                list.findViewById(buttons[k]).performClick();
                Intent sent = shadowOf(list).getNextStartedActivity();
                assertEquals(LoadingActivity2.class.getName(), sent.getComponent().getClassName());
                assertEquals(String.valueOf(g + 1), sent.getStringExtra("ql6s9d5kpc"));
                assertEquals("for", sent.getStringExtra("Zfjohieptdxu8"));
                assertEquals(String.valueOf(k + 1), sent.getStringExtra("Ightezuc"));
                assertEquals(string(names[g]), sent.getStringExtra("xgnprtudvg4"));
            }
            // Each list's jzimtzwjhvn button must finish the list.
            list.findViewById(R.id.jzimtzwjhvn).performClick();
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void twoBarScreensRunBothBarsThenHandTheMapOn() throws Exception {
        // chain has one more entry than titles: step i checks chain[i] and expects it to start
        // chain[i + 1], so the last step expects LoadingActivity.
        Class<?>[] chain = {LoadingActivity2.class, AdLoadingScreenActivity.class, LoadingScreenActivity.class, LoadingActivity.class};
        int[] titles = {R.string.V8ck0ifcgv8yxnmd, R.string.kutn4oyzvhjk, R.string.edewnoc1umjs};
        int[] startButtons = {R.id.lwe4kpgtwncfaso, R.id.Gmefjsi, R.id.Pjjp71r21lukn};
        Intent intent = mapIntent(LoadingActivity2.class);
        String mapName = intent.getStringExtra("xgnprtudvg4");
        for (int i = 0; i < titles.length; i++) {
            Activity screen = Robolectric.buildActivity(chain[i].asSubclass(Activity.class), intent).setup().get();
            // The title view must read the screen's own title string, one space, then the map name
            // carried in the intent.
            assertEquals(string(titles[i]) + " " + mapName, ((TextView) screen.findViewById(R.id.jydy4ybnyfwc4sj)).getText().toString());
            assertNotNull(((ImageView) screen.findViewById(R.id.Ea2u4asqnxozedm)).getDrawable());
            View next = screen.findViewById(R.id.pcwb5re1metfe);
            View start = screen.findViewById(startButtons[i]);
            ProgressBar first = screen.findViewById(R.id.reb5s6ejnq6), second = screen.findViewById(R.id.Vkpdnrcyx7nhh);
            // Before start is pressed, the next view and both bars are hidden.
            assertFalse(next.isShown() || first.isShown() || second.isShown());

            start.performClick();
            // start must be disabled right after the click, before the bars finish.
            assertFalse(start.isEnabled());
            // The test takes the appearance of next as the end of the run; both bars must then be
            // at 100 and both status texts read "100% OK".
            idleUntil(next::isShown);
            assertEquals(100, first.getProgress());
            assertEquals(100, second.getProgress());
            assertEquals("100% OK", ((TextView) screen.findViewById(R.id.Gjoyumui)).getText().toString());
            assertEquals("100% OK", ((TextView) screen.findViewById(R.id.Rfey0gmcn7x)).getText().toString());

            next.performClick();
            // next must hide itself and the bars again and re-enable start, leaving the screen as
            // it was before the run.
            assertFalse(next.isShown() || first.isShown() || second.isShown());
            assertTrue(start.isEnabled());
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(chain[i + 1].getName(), sent.getComponent().getClassName());
            for (String extra : EXTRAS) {
                assertEquals(intent.getStringExtra(extra), sent.getStringExtra(extra));
            }
            // The intent just sent feeds the next step, so the extras are checked hop by hop
            // against the previous screen's intent.
            intent = sent;
        }
    }

    @Test
    public void loadingActivityRunsItsBarThenContinuesBack() throws Exception {
        // LoadingActivity gets no click: its bar must run on its own after setup.
        Activity screen = start(LoadingActivity.class);
        View next = screen.findViewById(R.id.jzimtzwjhvn);
        TextView status = screen.findViewById(R.id.bibt5bt0h69iu);
        idleUntil(next::isShown);
        assertEquals("100% OK", ((TextView) screen.findViewById(R.id.Gjoyumui)).getText().toString());
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.reb5s6ejnq6)).getProgress());
        assertTrue(status.isShown());
        // The status text is three strings joined by single spaces: gqoqpedtyp6zf, then
        // Na6aasyuryx (the map name mapIntent carries), then Vcybyzewozj4kfkmm.
        assertEquals(string(R.string.gqoqpedtyp6zf) + " " + string(R.string.Na6aasyuryx) + " " + string(R.string.Vcybyzewozj4kfkmm),
                status.getText().toString());
        next.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void simpleActivityBackFinishes() {
        Activity screen = start(SimpleActivity.class);
        screen.findViewById(R.id.jzimtzwjhvn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ratingDialogShowsOnlyOnTheFirstStart() {
        Activity first = start(LoadingActivity2.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The rating dialog is a framework DialogFragment tagged "custom-dialog". It is looked up
        // in the framework fragment manager only after the looper has run the fragment
        // transaction.
        DialogFragment rating = (DialogFragment) first.getFragmentManager().findFragmentByTag("custom-dialog");
        View shown = rating.getDialog().getWindow().getDecorView();
        assertTrue(shows(shown, string(R.string.app_name)));
        // The dialog must open at five stars.
        assertEquals(5f, find(shown, RatingBar.class).getRating(), 0f);

        // A second LoadingActivity2 in the same test must show no rating dialog, so the first
        // start has to be remembered across activity instances.
        Activity second = start(LoadingActivity2.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.getFragmentManager().findFragmentByTag("custom-dialog"));
    }

    @Test
    public void everyMenuOpensTheLinkAndStoresTheConsentAnswer() {
        Class<?>[] screens = {MainActivity.class, LevelSelectActivity.class, MainMenuActivity.class, GameMenuActivity.class, SimpleActivity.class,
                LoadingActivity2.class, AdLoadingScreenActivity.class, LoadingScreenActivity.class, LoadingActivity.class};
        SharedPreferences consent = RuntimeEnvironment.getApplication().getSharedPreferences("Mj6qb7k0", Context.MODE_PRIVATE);
        Uri link = Uri.parse(string(R.string.F69vtkq));
        for (int i = 0; i < screens.length; i++) {
            Activity screen = start(screens[i].asSubclass(Activity.class));
            // clickMenuItem passes this id to the screen's option-item handling; the next started
            // activity must be a view intent for the F69vtkq link.
            shadowOf(screen).clickMenuItem(R.id.Bjwetftfmuiowkqr);
            Intent view = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link, view.getData());

            // Clearing the preferences for each screen keeps the previous screen's stored answer
            // from passing this screen's check.
            consent.edit().clear().commit();
            shadowOf(screen).clickMenuItem(R.id.puuktd89bejt4pc);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Even indexes click yyiankzjyilujfl and odd ones fcmqpl5izldl, so both buttons get
            // used. Either one must close the dialog and leave the key true, so the check shows
            // that an answer was stored, not which one.
            dialog.findViewById(i % 2 == 0 ? R.id.yyiankzjyilujfl : R.id.fcmqpl5izldl).performClick();
            assertFalse(dialog.isShowing());
            // The screen's simple name is the failure message, so a failure names which of the
            // nine screens went wrong.
            assertTrue(screens[i].getSimpleName(), consent.getBoolean("lvpw8btyrrlodteu", false));
        }
    }

    @Test
    public void launcherButtonsOpenTheLinkAskForConsentAndQuit() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These are the three views LauncherTest requires to be shown. ft2qzos8ej9v opens the
        // link, Ldcjpjvr opens the consent dialog whose yyiankzjyilujfl button stores the answer,
        // and Nvf7wk6kud finishes the launcher.
        launcher.findViewById(R.id.ft2qzos8ej9v).performClick();
        assertEquals(Uri.parse(string(R.string.F69vtkq)), shadowOf(launcher).getNextStartedActivity().getData());
        launcher.findViewById(R.id.Ldcjpjvr).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yyiankzjyilujfl).performClick();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Mj6qb7k0", Context.MODE_PRIVATE).getBoolean("lvpw8btyrrlodteu", false));
        launcher.findViewById(R.id.Nvf7wk6kud).performClick();
        assertTrue(launcher.isFinishing());
    }
}
