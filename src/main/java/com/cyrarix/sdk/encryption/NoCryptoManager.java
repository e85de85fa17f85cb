package com.cyrarix.sdk.encryption;

/**
 * Encryption off: data passes unchanged and no key is offered.
 */
public final class NoCryptoManager implements CryptoManager {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public byte[] provideEncryptedSDKCPublicKey() {
        return null;
    }

    @Override
    public byte[] handshake(int channelId, byte[] clientId, byte[] data) {
        return data;
    }

    @Override
    public void saveClientSDKCPublicKey(int channelId, byte[] clientId, byte[] key) {
    }

    @Override
    public void removeClientPublicKey(int channelId) {
    }

    @Override
    public byte[] encryptResponsePayload(int channelId, byte[] data) {
        return data;
    }

    @Override
    public byte[] encryptOutgoingData(byte[] data) {
        return data;
    }

    @Override
    public byte[] decryptRequestPayload(int channelId, byte[] data) {
        return data;
    }
}
