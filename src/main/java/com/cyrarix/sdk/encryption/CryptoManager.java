package com.cyrarix.sdk.encryption;

public interface CryptoManager extends Cryptor {
    boolean isEnabled();

    byte[] provideEncryptedSDKCPublicKey();

    byte[] handshake(int channelId, byte[] clientId, byte[] data);

    void saveClientSDKCPublicKey(int channelId, byte[] clientId, byte[] key);

    void removeClientPublicKey(int channelId);
}
