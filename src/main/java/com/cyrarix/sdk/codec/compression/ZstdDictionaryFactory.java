/*
 * Builds Zstandard compression and decompression dictionaries from the source's bytes, loading
 * those bytes again on every call.
 */
package com.cyrarix.sdk.codec.compression;

import com.github.luben.zstd.ZstdDictCompress;
import com.github.luben.zstd.ZstdDictDecompress;

public final class ZstdDictionaryFactory {
    private final DictionarySource source;

    public ZstdDictionaryFactory(DictionarySource source) {
        this.source = source;
    }

    public ZstdDictCompress createCompressDictionary() {
        // 3 is the compression level used with this dictionary.
        return new ZstdDictCompress(source.load(), 3);
    }

    public ZstdDictDecompress createDecompressDictionary() {
        return new ZstdDictDecompress(source.load());
    }
}
