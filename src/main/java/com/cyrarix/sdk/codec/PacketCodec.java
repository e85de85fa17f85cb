/*
 * Serializes a Packet to msgpack bytes and parses it back, with fields in one fixed order: the
 * type int, the id array, the compression byte, the uncompressed length as a long, then the
 * payload as a binary value. Both directions return null on an IOException instead of throwing, so
 * callers must check the result for null.
 */
package com.cyrarix.sdk.codec;

import com.cyrarix.sdk.core.util.CyrarixLogger;

import java.io.IOException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

/**
 * Encodes {@link Packet} to msgpack binary format
 * Decodes {@code byte[]} to {@link Packet}
 *
 * The channel headers come first, followed by the payload.
 */
public final class PacketCodec {
    /**
     * Reads fields in exactly the order encode writes them. For example, type 20, ids [7],
     * compression 0, length 3 and a 3-byte payload come back as an equal Packet. Reading in any
     * other order would make the unpacker read values of the wrong type.
     */
    public Packet decode(byte[] bytes) {
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(bytes);
        try {
            int packetType = unpacker.unpackInt();
            // The id count comes from the array header, so packets with any number of ids decode.
            int idsSize = unpacker.unpackArrayHeader();
            int[] ids = new int[idsSize];
            for (int i = 0; i < idsSize; i++) {
                ids[i] = unpacker.unpackInt();
            }
            byte compression = unpacker.unpackByte();
            long uncompressedPayloadSize = unpacker.unpackLong();
            int len = unpacker.unpackBinaryHeader();
            byte[] data = unpacker.readPayload(len);
            return new Packet(packetType, uncompressedPayloadSize, compression, data, ids);
        } catch (IOException e) {
            CyrarixLogger.d(e);
            return null;
        } finally {
            try {
                unpacker.close();
            } catch (IOException e) {
                CyrarixLogger.d(e);
            }
        }
    }

    public byte[] encode(Packet packet) {
        MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();
        try {
            packer.packInt(packet.type);

            packer.packArrayHeader(packet.ids.length);
            for (int id : packet.ids) {
                packer.packInt(id);
            }

            byte[] outgoingData = packet.payload;
            packer.packByte(packet.compression);
            // The long written here is the uncompressed size, not outgoingData.length; the binary
            // header below carries the actual byte count.
            packer.packLong(packet.length);

            packer.packBinaryHeader(outgoingData.length);
            packer.addPayload(outgoingData);

            packer.close();

            return packer.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                packer.close();
            } catch (IOException e) {
                CyrarixLogger.d(e);
            }
        }
    }
}
