/*
 * Compresses and decompresses with LZ4, using the fastest available implementation, and identifies
 * itself by compressor id 1. Compression writes into a per-thread 10 KB scratch buffer, or into a
 * fresh larger array when the worst-case output exceeds that size. It then copies out only the
 * bytes actually used.
 */
package com.cyrarix.sdk.codec.compression;

import java.util.Arrays;

import net.jpountz.lz4.LZ4Factory;

public class Lz4Compressor implements Compressor {
    private static final ThreadLocal<byte[]> buffer = new ThreadLocal<byte[]>() {
        @Override
        protected byte[] initialValue() {
            return new byte[10 * 1024];
        }
    };
    private final LZ4Factory factory;

    public Lz4Compressor() {
        this.factory = LZ4Factory.fastestInstance();
    }

    @Override
    public byte[] compress(byte[] data) {
        int maxCompressedLength = factory.fastCompressor().maxCompressedLength(data.length);
        byte[] tmp = buffer.get();
        if (maxCompressedLength > tmp.length) {
            tmp = new byte[maxCompressedLength];
        }
        int compressedLength = factory.fastCompressor().compress(data, tmp);
        return Arrays.copyOfRange(tmp, 0, compressedLength);
    }

    @Override
    public byte[] decompress(byte[] data, long length) {
        // The caller supplies the uncompressed length; the output array is sized to it, and the
        // fast decompressor fills it exactly.
        byte[] bytes = new byte[(int) length];
        factory.fastDecompressor().decompress(data, bytes);
        return bytes;
    }

    @Override
    public byte id() {
        return 1;
    }

    @Override
    public boolean matchesId(byte id) {
        return id == 1;
    }
}
