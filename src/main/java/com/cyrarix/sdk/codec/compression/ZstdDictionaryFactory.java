package com.cyrarix.sdk.codec.compression;

import com.github.luben.zstd.ZstdDictCompress;
import com.github.luben.zstd.ZstdDictDecompress;

public final class ZstdDictionaryFactory {
    private final DictionarySource source;

    public ZstdDictionaryFactory(DictionarySource source) {
        this.source = source;
    }

    public ZstdDictCompress createCompressDictionary() {
        byte[] bytes = source.load();
        return new ZstdDictCompress(bytes, 3);
    }

    public ZstdDictDecompress createDecompressDictionary() {
        byte[] bytes = source.load();
        return new ZstdDictDecompress(bytes);
    }
}
