package com.cyrarix.sdk.codec.compression;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetDictionaryLoader implements DictionarySource {
    private final Context context;

    public AssetDictionaryLoader(Context context) {
        this.context = context;
    }

    @Override
    public byte[] load() {
        try {
            byte[] bytes = readAsset(context, "Dictionary.zst");
            return bytes;
        } catch (IOException e) {
            throw new DictionarySource.DictionaryException(e);
        }
    }

    private byte[] readAsset(Context context, String name) throws IOException {
        InputStream is = null;
        try {
            is = context.getAssets().open(name);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            return buffer;
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }
}
