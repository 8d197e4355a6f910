/*
 * Works like e, but it can drop the update: doInBackground returns null when the check against
 * d.a() succeeds, and otherwise hands the JSON to d.a before serializing it. For matching
 * sessions, a(String) calls e().a instead of e().b.
 */
package com.iab.omid.library.startapp.walking.task;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public final class f extends a {
    public f(b.b_2 callback, HashSet<String> adSessionIds, JSONObject json, long timestamp) {
        super(callback, adSessionIds, json, timestamp);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Skip publishing when the state has not changed since the last one
        if (com.iab.omid.library.startapp.d.b.b(b_3, d.a())) {
            return null;
        }
        d.a(b_3);
        return b_3.toString();
    }

    @Override
    protected final void onPostExecute(Object result) {
        a((String) result);
    }

    @Override
    protected final void a(String result) {
        com.iab.omid.library.startapp.b.a registry;
        // A null result from the skipped case, or an empty string, bypasses the loop, but super.a
        // is still called with it.
        if (!TextUtils.isEmpty(result) && (registry = com.iab.omid.library.startapp.b.a.a()) != null) {
            for (com.iab.omid.library.startapp.adsession.c adSession : registry.b()) {
                if (a_6.contains(adSession.f())) {
                    adSession.e().a(result, c);
                }
            }
        }
        super.a(result);
    }
}
