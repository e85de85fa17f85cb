package com.cyrarix.sdk.codec.compression;

public interface Compressor {
    byte[] compress(byte[] data);

    /**
     * @param length the uncompressed size
     */
    byte[] decompress(byte[] data, long length);

    byte id();

    boolean matchesId(byte id);
}
