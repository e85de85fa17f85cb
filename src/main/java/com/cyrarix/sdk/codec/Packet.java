package com.cyrarix.sdk.codec;

import com.cyrarix.sdk.internal.transport.header.PacketHeader;

/**
 * Wraps a message's bytes with its channel headers: the packet type, the uncompressed
 * payload length, the compression flag and the channel ids.
 */
public final class Packet {
    public final int type;
    public final long length;
    public final byte compression;

    public final byte[] payload;
    public final int[] ids;

    public Packet(int type, long length, byte compression, byte[] payload, int[] ids) {
        this.type = type;
        this.length = length;
        this.compression = compression;
        this.payload = payload;
        this.ids = ids;
    }

    public Packet withPayload(byte[] data) {
        return new Packet(type, length, compression, data, ids);
    }

    public Packet withCompression(byte compressionFlag) {
        return new Packet(type, length, compressionFlag, payload, ids);
    }

    public Packet(PacketHeader header) {
        this(
                50,
                header.length,
                header.compression,
                header.payload,
                new int[] {header.firstId, header.secondId}
        );
    }
}
