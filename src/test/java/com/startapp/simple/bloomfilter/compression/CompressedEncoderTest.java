/*
 * Checks that compressThenEncode gzips text, Base64-encodes the bytes and hands the result to the
 * delegate given to its constructor, and that null text gives an empty string.
 */
package com.startapp.simple.bloomfilter.compression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

public class CompressedEncoderTest {

    /**
     * The delegate wraps its input in brackets, so the test can tell it was called and strip them
     * off again.
     */
    private final CompressedEncoder encoder = new CompressedEncoder(s -> "[" + s + "]");

    @Test
    public void gzipsEncodesAndHandsTheTextToTheDelegate() throws Exception {
        String text = "maps=1,2,3;maps=1,2,3;maps=1,2,3";
        String result = encoder.compressThenEncode(text);
        assertTrue(result.startsWith("[") && result.endsWith("]"));
        // Reverses the pipeline: strip the brackets, Base64-decode, then gunzip, and the text must
        // come back whole.
        byte[] gzipped = Base64.getDecoder().decode(result.substring(1, result.length() - 1));
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gzipped))) {
            assertEquals(text, new String(in.readAllBytes()));
        }
    }

    @Test
    public void nullTextGivesAnEmptyString() {
        assertEquals("", encoder.compressThenEncode(null));
    }
}
