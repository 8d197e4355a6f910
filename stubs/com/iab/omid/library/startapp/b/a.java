// Part of the bundled ad SDK's measurement library, which can't be had here: the registry of ad
// sessions.
package com.iab.omid.library.startapp.b;

import com.iab.omid.library.startapp.adsession.c;

import java.util.ArrayList;
import java.util.Collection;

public final class a {

    private static final a INSTANCE = new a();

    private final Collection<c> sessions = new ArrayList<>();

    public static a a() {
        return INSTANCE;
    }

    public Collection<c> b() {
        return sessions;
    }
}
