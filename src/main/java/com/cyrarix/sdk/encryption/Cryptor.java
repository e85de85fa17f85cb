package com.cyrarix.sdk.encryption;

public interface Cryptor {
    byte[] encryptResponsePayload(int channelId, byte[] data);

    byte[] encryptOutgoingData(byte[] data);

    byte[] decryptRequestPayload(int channelId, byte[] data);
}
