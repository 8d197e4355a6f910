// Part of the bundled ad SDK's measurement library, which can't be had here: the publish tasks'
// base, an AsyncTask that carries the store of the last published state.
package com.iab.omid.library.startapp.walking.task;

import android.os.AsyncTask;

import org.json.JSONObject;

public abstract class b extends AsyncTask<Object, Void, Object> {

    public interface b_2 {
        // The state published last, or null
        JSONObject a();

        void a(JSONObject state);
    }

    protected final b_2 d;

    public b(b_2 callback) {
        this.d = callback;
    }

    // Called last by each task, once every matching session has the result; no task queue waits
    // on it here.
    protected void a(String result) {
    }
}
