package com.cyrarix.sdk.encryption.handler;

import com.cyrarix.sdk.encryption.CryptoManager;

public interface CryptoManagerFactory {
    /**
     * Builds a crypto manager scoped to the given client id.
     */
    CryptoManager createCryptoManager(String clientId);
}
