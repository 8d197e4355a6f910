// Part of the bundled ad SDK, which can't be had here: what CompressedEncoder hands its result to.
package com.startapp.simple.bloomfilter.compression;

public interface StringTransformer {

    String transform(String s);
}
