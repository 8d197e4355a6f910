/*
 * Checks MainActivity's launcher layout: three views must be visible, and each of four buttons
 * must start one screen. The buttons and screens arrays pair by index, so button i must start
 * screens[i].
 */
package com.eltara.map_egg_wars_mod_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsItsButtonsAndStartsEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.ft2qzos8ej9v, R.id.Ldcjpjvr, R.id.Nvf7wk6kud}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        int[] buttons = {R.id.Yyrkv9kijpntk2j, R.id.W68f2cbtb3d, R.id.Lgvxjaqi0nbcxvv, R.id.k03yhsuqmuebizpe};
        Class<?>[] screens = {LevelSelectActivity.class, MainMenuActivity.class, GameMenuActivity.class, SimpleActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // performClick is true only when a click listener is set. getNextStartedActivity
            // removes the intent it returns, so each pass sees only the intent its own click
            // started.
            assertTrue(activity.findViewById(buttons[i]).performClick());
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
