package com.cyrarix.sdk.internal.transport.header;

/**
 * An encoded event batch kept until it can be sent: its sequence ids and encoded payload.
 */
public final class PacketHeader {
    public final long length;
    public final byte compression;
    public final byte[] payload;
    public final int firstId;
    public final int secondId;

    public PacketHeader(long length, byte compression, byte[] payload, int firstId, int secondId) {
        this.length = length;
        this.compression = compression;
        this.payload = payload;
        this.firstId = firstId;
        this.secondId = secondId;
    }
}
