package com.cyrarix.sdk.encryption.handler;

import com.cyrarix.sdk.encryption.CryptoManager;

public interface CryptoManagerFactory {
    /**
     * Builds a crypto manager from the given master key (null: none).
     */
    CryptoManager createCryptoManager(String masterKey);
}
