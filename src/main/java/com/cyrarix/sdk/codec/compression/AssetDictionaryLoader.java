/*
 * Loads the bytes of the app asset Dictionary.zst for use as a compression dictionary, and reads
 * the asset again on each load call.
 */
package com.cyrarix.sdk.codec.compression;

import android.content.Context;

import java.io.ByteArrayOutputStream;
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
            return readAsset(context, "Dictionary.zst");
        } catch (IOException e) {
            // The IOException is wrapped because load declares no checked exceptions, so
            // DictionaryException must be unchecked.
            throw new DictionarySource.DictionaryException(e);
        }
    }

    private byte[] readAsset(Context context, String name) throws IOException {
        InputStream is = null;
        try {
            is = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1, so the asset size need not be known in
            // advance.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }
}
