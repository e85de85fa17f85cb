package com.cyrarix.sdk.encryption.handler;

import com.cyrarix.sdk.encryption.CryptoManager;
import com.cyrarix.sdk.encryption.KeyCryptoManager;
import com.cyrarix.sdk.encryption.NoCryptoManager;

/**
 * Without a master key the manager does nothing; with one it encrypts with AES-GCM.
 */
public final class DefaultCryptoManagerFactory implements CryptoManagerFactory {
    @Override
    public CryptoManager createCryptoManager(String masterKey) {
        if (masterKey == null) {
            return new NoCryptoManager();
        }
        return new KeyCryptoManager(masterKey);
    }
}
