/*
 * Wraps another codec and compresses outgoing payloads whose uncompressed length exceeds 128
 * bytes, marking the packet with the compressor's id. Incoming packets with compression 0 go
 * straight to the delegate. Others are decompressed by the listed compressor whose id matches,
 * then passed on.
 */
package com.cyrarix.sdk.codec.pipeline;

import com.cyrarix.sdk.core.message.Message;
import com.cyrarix.sdk.codec.CodecException;
import com.cyrarix.sdk.codec.Packet;
import com.cyrarix.sdk.codec.compression.Compressor;
import com.cyrarix.sdk.codec.compression.UnknownCompressorException;

import java.util.List;

public final class CompressingCodec implements MessageCodec {

    private final List<Compressor> compressors;

    private final MessageCodec delegate;
    private final Compressor defaultCompressor;

    public CompressingCodec(MessageCodec delegate, Compressor defaultCompressor, List<Compressor> compressors) {
        this.delegate = delegate;
        this.defaultCompressor = defaultCompressor;
        this.compressors = compressors;
    }

    @Override
    public Packet encode(Message message) {
        Packet packet = delegate.encode(message);
        // For example, a 129-byte payload is compressed, while a 128-byte one is sent as it is.
        // length keeps the uncompressed size, so decode can size its output.
        if (packet.length > 128) {
            return packet.withPayload(defaultCompressor.compress(packet.payload)).withCompression(defaultCompressor.id());
        } else {
            return packet;
        }
    }

    @Override
    public Message decode(Packet packet) {
        byte compression = packet.compression;
        if (compression == 0) {
            return delegate.decode(packet);
        }

        // Compressors cast this length to int and allocate that many bytes, so negative or
        // near-maximum values are rejected first.
        if (packet.length < 0 || packet.length > Integer.MAX_VALUE - 8) {
            throw new CodecException("Invalid uncompressed payload length: " + packet.length);
        }

        byte[] decompressed = compressorFor(compression).decompress(packet.payload, packet.length);

        return delegate.decode(packet.withPayload(decompressed));
    }

    /**
     * Returns the first compressor in list order whose id matches; an id that no compressor claims
     * throws UnknownCompressorException.
     */
    private Compressor compressorFor(byte id) {

        for (Compressor compressor : compressors) {
            if (compressor.matchesId(id)) {
                return compressor;
            }
        }

        throw new UnknownCompressorException(id);
    }

}
