/*
 * Gives the screen tests resource strings, a ready map intent, a way to wait on background work,
 * and depth-first searches of dialog and activity view trees. The wait and the searches are
 * independent and are combined by callers, as the dialog checks do after waiting.
 */
package com.eltara.map_egg_wars_mod_mcpe;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the main looper while the app's worker threads run, and looks into shown views. */
final class UiTestSupport {

    /**
     * Reads from the Robolectric application, so it resolves the same resources the screens use.
     */
    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The intent the first map list's fourth button sends. */
    static Intent mapIntent(Class<?> screen) {
        // The extras are group "1", "for", button "4" and the first list's map name; ScreensTest's
        // EXTRAS names these four keys.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("ql6s9d5kpc", "1").putExtra("Zfjohieptdxu8", "for")
                .putExtra("Ightezuc", "4").putExtra("xgnprtudvg4", string(R.string.Na6aasyuryx));
    }

    /**
     * Polls the condition against a 20-second wall-clock deadline and throws an AssertionError
     * once the deadline is passed.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Each round advances the paused looper's clock by 50 ms, running due and delayed
            // posts, then sleeps 5 ms of real time so other threads can move on and post their
            // results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /**
     * Searches depth-first. A TextView whose text equals text exactly returns its own isShown, so
     * a hidden match gives false and the parent's loop goes on to its siblings.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Searches pre-order and depth-first: the view itself is tried before its children, the first
     * match in child order is returned, and null comes back when the tree has none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
