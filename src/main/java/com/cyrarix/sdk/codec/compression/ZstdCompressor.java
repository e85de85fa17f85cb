/*
 * Compresses and decompresses with Zstandard, using a dictionary from the given source, and
 * identifies itself by compressor id 2. Each dictionary is built on its first use, so a direction
 * that is never used never loads its dictionary.
 */
package com.cyrarix.sdk.codec.compression;

import com.github.luben.zstd.Zstd;
import com.github.luben.zstd.ZstdDictCompress;
import com.github.luben.zstd.ZstdDictDecompress;

public class ZstdCompressor implements Compressor {
    private final ZstdDictionaryFactory dictionaries;
    private ZstdDictCompress compressDict;
    private ZstdDictDecompress decompressDict;

    public ZstdCompressor(DictionarySource source) {
        this.dictionaries = new ZstdDictionaryFactory(source);
    }

    @Override
    public byte[] compress(byte[] data) {
        if (compressDict == null) {
            compressDict = dictionaries.createCompressDictionary();
        }
        return Zstd.compress(data, compressDict);
    }

    @Override
    public byte[] decompress(byte[] data, long length) {
        if (decompressDict == null) {
            decompressDict = dictionaries.createDecompressDictionary();
        }
        // length is the original size recorded in the packet, cast to int to serve as the output
        // size.
        return Zstd.decompress(data, decompressDict, (int) length);
    }

    @Override
    public byte id() {
        return 2;
    }

    @Override
    public boolean matchesId(byte id) {
        return id == 2;
    }
}
