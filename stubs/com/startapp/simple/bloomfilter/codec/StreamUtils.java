// Part of the bundled ad SDK, which can't be had here: closing streams quietly.
package com.startapp.simple.bloomfilter.codec;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
