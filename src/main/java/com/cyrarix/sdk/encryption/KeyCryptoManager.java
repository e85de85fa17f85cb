package com.cyrarix.sdk.encryption;

import com.cyrarix.sdk.codec.CodecException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-GCM (a 12-byte IV before each ciphertext). The master key (SHA-256 of the
 * enableEncryption text) wraps a random SDK key, which the session request carries; events are
 * sealed with the SDK key; a channel's requests and responses with the client key saved for it,
 * else with the master key.
 */
public final class KeyCryptoManager implements CryptoManager {
    private static final SecureRandom random = new SecureRandom();

    private final byte[] masterKey;
    private final byte[] sdkKey = new byte[32];
    private final Map<Integer, byte[]> clientKeys = new ConcurrentHashMap<>();

    public KeyCryptoManager(String masterKey) {
        try {
            this.masterKey = MessageDigest.getInstance("SHA-256").digest(masterKey.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        random.nextBytes(sdkKey);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public byte[] provideEncryptedSDKCPublicKey() {
        return seal(masterKey, sdkKey);
    }

    @Override
    public byte[] handshake(int channelId, byte[] clientId, byte[] data) {
        // Proves the master key: the client's challenge comes back sealed with it.
        return seal(masterKey, open(masterKey, data));
    }

    @Override
    public void saveClientSDKCPublicKey(int channelId, byte[] clientId, byte[] key) {
        clientKeys.put(channelId, open(masterKey, key));
    }

    @Override
    public void removeClientPublicKey(int channelId) {
        clientKeys.remove(channelId);
    }

    @Override
    public byte[] encryptResponsePayload(int channelId, byte[] data) {
        return seal(keyOf(channelId), data);
    }

    @Override
    public byte[] encryptOutgoingData(byte[] data) {
        return seal(sdkKey, data);
    }

    @Override
    public byte[] decryptRequestPayload(int channelId, byte[] data) {
        return open(keyOf(channelId), data);
    }

    private byte[] keyOf(int channelId) {
        byte[] key = clientKeys.get(channelId);
        return key != null ? key : masterKey;
    }

    private static byte[] seal(byte[] key, byte[] data) {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(iv, 12 + sealed.length);
            System.arraycopy(sealed, 0, out, 12, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new CodecException(e);
        }
    }

    private static byte[] open(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
            return cipher.doFinal(data, 12, data.length - 12);
        } catch (GeneralSecurityException e) {
            throw new CodecException(e);
        }
    }
}
