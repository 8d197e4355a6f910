package com.startapp.simple.bloomfilter.compression;

import com.startapp.simple.bloomfilter.codec.ByteEncoder;
import com.startapp.simple.bloomfilter.codec.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzips the string, encodes the compressed bytes and passes the result to the delegate.
 */
public final class CompressedEncoder implements StringEncoder {

    private final StringTransformer delegate;

    public CompressedEncoder(final StringTransformer delegate) {
        this.delegate = delegate;

    }

    @Override
    public final String compressThenEncode(final String s) {
        GZIPOutputStream os = null;
        try {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            os = new GZIPOutputStream( baos );
            // getBytes() uses the platform default charset, so the compressed bytes depend on the
            // JVM's encoding setting.
            os.write(s.getBytes());
            // Closing finishes the gzip stream so the buffer holds the complete output.
            StreamUtils.closeQuietly(os);
            return delegate.transform(ByteEncoder.encode(baos.toByteArray()));
        } catch ( final Exception ignored) {
            // Any failure, including a null input string, is swallowed and reported as an empty
            // string rather than an exception.
            return "";
        } finally {
            // A second close here is harmless after the explicit one and covers the path where
            // write throws.
            StreamUtils.closeQuietly(os);
        }
    }
}
