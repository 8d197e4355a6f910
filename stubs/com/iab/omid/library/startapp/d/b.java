// Part of the bundled ad SDK's measurement library, which can't be had here: comparing states.
package com.iab.omid.library.startapp.d;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public final class b {

    // Whether two states hold the same keys and values, whatever their order; two nulls are equal
    public static boolean b(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.length() != second.length()) {
            return false;
        }
        for (Iterator<String> keys = first.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!second.has(key) || !same(first.opt(key), second.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object first, Object second) {
        if (first instanceof JSONObject && second instanceof JSONObject) {
            return b((JSONObject) first, (JSONObject) second);
        }
        if (first instanceof JSONArray && second instanceof JSONArray) {
            JSONArray firstArray = (JSONArray) first, secondArray = (JSONArray) second;
            if (firstArray.length() != secondArray.length()) {
                return false;
            }
            for (int i = 0; i < firstArray.length(); i++) {
                if (!same(firstArray.opt(i), secondArray.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        return first.equals(second);
    }
}
