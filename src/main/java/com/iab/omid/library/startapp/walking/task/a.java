/*
 * Holds the inputs for the task subclasses: a private copy of the session-id set, a JSON object
 * and a timestamp, each set once in the constructor.
 */
package com.iab.omid.library.startapp.walking.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends b {

    protected final HashSet<String> a_6;
    protected final JSONObject b_3;
    protected final long c;

    public a(b.b_2 callback, HashSet<String> adSessionIds, JSONObject json, long timestamp) {
        super(callback);
        this.a_6 = new HashSet<>(adSessionIds);
        this.b_3 = json;
        this.c = timestamp;
    }
}
