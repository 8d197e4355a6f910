// Part of the bundled ad SDK, which can't be had here: the interface CompressedEncoder implements.
package com.startapp.simple.bloomfilter.compression;

public interface StringEncoder {

    String compressThenEncode(String s);
}
