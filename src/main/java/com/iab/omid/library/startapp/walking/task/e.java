/*
 * Serializes the stored JSON in doInBackground, and onPostExecute passes the string to a(String).
 * For each session from the registry whose f() value is in the id set, a(String) calls e().b with
 * the string and the timestamp.
 */
package com.iab.omid.library.startapp.walking.task;

import java.util.HashSet;

import org.json.JSONObject;

public final class e extends a {
    public e(b.b_2 callback, HashSet<String> adSessionIds, JSONObject json, long timestamp) {
        super(callback, adSessionIds, json, timestamp);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return b_3.toString();
    }

    @Override
    protected final void onPostExecute(Object result) {
        a((String) result);
    }

    @Override
    protected final void a(String result) {
        com.iab.omid.library.startapp.b.a registry = com.iab.omid.library.startapp.b.a.a();
        // A null registry skips the loop, but the superclass still receives the result.
        if (registry != null) {
            for (com.iab.omid.library.startapp.adsession.c adSession : registry.b()) {
                if (a_6.contains(adSession.f())) {
                    adSession.e().b(result, c);
                }
            }
        }
        super.a(result);
    }
}
