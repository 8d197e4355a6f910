/*
 * Runs the publish tasks e and f against sessions held in the measurement library's session
 * registry, with a store kept in this test. Sessions s1 and s2 are added before each test and
 * removed after it, because the registry is a single process-wide instance. Each task gets the
 * store, the set of session ids to reach, a state and a timestamp; the test then reads back what
 * each session's publisher was handed.
 */
package com.iab.omid.library.startapp.walking.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.iab.omid.library.startapp.adsession.c;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PublishTaskTest {

    /**
     * This is the registry's own collection, so sessions added here are the ones the tasks find.
     */
    private final Collection<c> sessions = com.iab.omid.library.startapp.b.a.a().b();
    private final c s1 = new c("s1");
    private final c s2 = new c("s2");
    private final HashSet<String> onlyS1 = new HashSet<>(Set.of("s1"));
    private JSONObject stored;
    /**
     * Keeps the last stored state in stored, which the f test checks by identity.
     */
    private final b.b_2 store = new b.b_2() {
        public JSONObject a() {
            return stored;
        }

        public void a(JSONObject state) {
            stored = state;
        }
    };

    @Before
    public void registerSessions() {
        sessions.add(s1);
        sessions.add(s2);
    }

    @After
    public void clearSessions() {
        sessions.clear();
    }

    private static void run(AsyncTask<Object, Void, Object> task) throws Exception {
        // get waits for the background work to end; idling the main looper then runs
        // onPostExecute, which AsyncTask delivers there.
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eHandsTheStateToItsSessionsOnly() throws Exception {
        JSONObject state = new JSONObject("{\"visible\":true}");
        run(new e(store, onlyS1, state, 42));
        // e must use the publisher's b call, with the state as a string and the given timestamp,
        // and must leave s2 untouched because its id is not in onlyS1.
        assertEquals(state.toString(), s1.e().bState);
        assertEquals(42, s1.e().bTimestamp);
        assertNull(s2.e().bState);
    }

    @Test
    public void fPublishesAndStoresOnlyAChangedState() throws Exception {
        JSONObject state = new JSONObject("{\"x\":1,\"views\":[{\"id\":\"a\"}]}");
        run(new f(store, onlyS1, state, 7));
        assertEquals(state.toString(), s1.e().aState);
        assertSame(state, stored);
        assertNull(s2.e().aState);

        // The same keys and values in another order count as unchanged, so the publisher keeps
        // timestamp 7 and the store keeps the first object.
        run(new f(store, onlyS1, new JSONObject("{\"views\":[{\"id\":\"a\"}],\"x\":1}"), 8));
        assertEquals(7, s1.e().aTimestamp);
        assertSame(state, stored);
    }
}
