package com.cyrarix.sdk.codec.pipeline;

import com.cyrarix.sdk.core.message.Message;
import com.cyrarix.sdk.codec.Packet;

/**
 * A {@link MessageCodec} that is responsible for converting a {@link Message}
 * to {@link Packet} bytes sequence and back.
 *
 */
public interface MessageCodec {
    /**
     * Converts a {@link Message} object to binary packet representation
     */
    Packet encode(Message message);

    /**
     * Converts a binary packet to a  {@link Message} object
     */
    Message decode(Packet packet);
}
