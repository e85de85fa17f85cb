/*
 * Wraps another codec and encrypts payloads after the delegate encodes them, choosing the cryptor
 * call by message priority. Incoming packets must have types 20 to 29. Type 21 goes to the
 * delegate unchanged; other types are decrypted with the first id before decoding.
 */
package com.cyrarix.sdk.codec.pipeline;

import com.cyrarix.sdk.core.message.Message;
import com.cyrarix.sdk.encryption.Cryptor;
import com.cyrarix.sdk.codec.CodecException;
import com.cyrarix.sdk.codec.Packet;

public final class EncryptingCodec implements MessageCodec {
    private final Cryptor cryptor;
    private final MessageCodec delegate;

    public EncryptingCodec(MessageCodec delegate, Cryptor cryptor) {
        this.delegate = delegate;
        this.cryptor = cryptor;
    }

    @Override
    public Packet encode(Message message) {
        Packet p = delegate.encode(message);
        // Priority 30 uses the first channel id for encryption. Any priority other than 30 or 31
        // takes the general outgoing encryption.
        if (message.getPriority() == 30) {
            return p.withPayload(cryptor.encryptResponsePayload(
                message.getChannelIds()[0],
                p.payload
            ));
        } else if (message.getPriority() == 31) {
            // Type 31 is sent without encryption.
            return p;
        } else {
            return p.withPayload(cryptor.encryptOutgoingData(
                p.payload
            ));
        }
    }

    @Override
    public Message decode(Packet packet) {
        // Integer division maps types 20 through 29 to 2; any other type is rejected.
        int groupId = packet.type / 10;
        if (groupId != 2) {
            throw new CodecException("SDK-D does not support decryption");
        }
        if (packet.type == 21) {
            return delegate.decode(packet);
        } else {
            byte[] decrypted = cryptor.decryptRequestPayload(packet.ids[0], packet.payload);
            return delegate.decode(packet.withPayload(decrypted));
        }
    }
}
