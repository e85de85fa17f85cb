/*
 * Converts message payloads to bytes with a Jackson mapper backed by a msgpack factory, so the
 * output is msgpack rather than JSON text. Encoding yields an uncompressed packet whose type is
 * the message priority and whose length equals the serialized byte count. Decoding accepts only
 * types 20 to 29. It reads the event name and message id from the parsed tree, looks up the
 * request class in the registry and binds the data node to that class.
 */
package com.cyrarix.sdk.codec.pipeline;

import com.cyrarix.sdk.core.message.Message;
import com.cyrarix.sdk.core.message.RequestRegistry;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.codec.CodecException;
import com.cyrarix.sdk.codec.Packet;
import com.cyrarix.sdk.error.DecodedRequestPayload;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;

import org.msgpack.jackson.dataformat.MessagePackFactory;

/**
 * A {@link MessageCodec} that converts a {@link Message} object to byte array and back
 * It applies msgpack serialization as outer codec. So, other wrappers are responsible for optional compression
 * and encryption.
 *
 */
public class JsonMessageCodec implements MessageCodec {

    private final ObjectMapper mapper;

    private final RequestRegistry registry;

    public JsonMessageCodec(RequestRegistry registry) {
        // Enums are written and read through toString, beans with no properties serialize instead
        // of failing, and unknown fields are ignored on read.
        this(
                new ObjectMapper(new MessagePackFactory())
                        .configure(SerializationFeature.WRITE_ENUMS_USING_TO_STRING, true)
                        .configure(DeserializationFeature.READ_ENUMS_USING_TO_STRING, true)
                        .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
                        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false),
                registry
        );
    }

    public JsonMessageCodec(ObjectMapper mapper, RequestRegistry registry) {
        this.mapper = mapper;
        this.registry = registry;
    }

    @Override
    public Packet encode(Message message) {
        try {
            byte[] outgoingData = mapper.writeValueAsBytes(message.getPayload());
            // Compression 0 marks the payload as uncompressed. length is the serialized size,
            // which the compressing wrapper compares with its 128-byte threshold.
            return new Packet(message.getPriority(), outgoingData.length, (byte) 0, outgoingData, message.getChannelIds());
        } catch (JsonProcessingException e) {
            CyrarixLogger.d(e);
            throw new CodecException(e);
        }
    }

    @Override
    public Message decode(Packet packet) {
        int groupId = packet.type / 10;
        if (groupId != 2) {
            throw new CodecException("Unsupported packet type:" + packet.type);
        }
        // The first id serves as the request id, so a packet needs at least one id.
        int requestId = packet.ids[0];

        try {
            return parseMessage(packet.type, requestId, packet.payload);
        } catch (IOException e) {
            throw new CodecException(e);
        }
    }

    private Message.RequestMessage parseMessage(int priority, int requestId, byte[] json) throws IOException {
        // Expected shape: id holds the event name, and payload holds id and data. For example, id
        // "ping" with payload {id: 5, data: {...}} gives event ping with message id 5.
        JsonNode rootNode = mapper.readTree(json);
        String eventName = rootNode.get("id").textValue();
        int messageId = rootNode.get("payload").get("id").asInt();
        JsonNode payloadNode = rootNode.get("payload").get("data");
        // An event name the registry does not know throws instead of producing a message.
        Class<?> requestClass = registry.getRequestClass(eventName);
        if (requestClass == null) {
            throw new CodecException("Unknown event name:" + eventName);
        }
        Object pojo = mapper.treeToValue(payloadNode, requestClass);
        return new Message.RequestMessage(eventName, priority, requestId, new DecodedRequestPayload<>(messageId, pojo));
    }

}
