// Part of the bundled ad SDK, which can't be had here: bytes as Base64 text, by java.util.Base64.
package com.startapp.simple.bloomfilter.codec;

import java.util.Base64;

public final class ByteEncoder {

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
