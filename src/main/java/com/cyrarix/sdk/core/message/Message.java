/*
 * Defines the message types moved by the transport: requests, responses, events and batches of
 * events. Each exposes a payload, channel ids and a priority, the last two marked JsonIgnore so
 * Jackson leaves them out when serializing. Responses, events and batches name their JSON
 * properties explicitly. Requests and responses take their priority from their type, while events
 * are fixed at 10 and batches at 50.
 */
package com.cyrarix.sdk.core.message;

import com.cyrarix.sdk.transport.payload.RequestPayload;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public abstract class Message {

    public abstract Object getPayload();

    @JsonIgnore
    public abstract int[] getChannelIds();

    @JsonIgnore
    public abstract int getPriority();

    /**
     * Request handed to DefaultRequestRouter, which looks up a handler by id and reads the
     * payload's id and value.
     */
    public static final class RequestMessage extends Message {
        public final String id;
        public final int type;
        public final int channelId;
        public final RequestPayload<Object> payload;


        public RequestMessage(String id,
                              int type,
                              int channelId,
                              RequestPayload<Object> payload) {
            this.id = id;
            this.type = type;
            this.channelId = channelId;
            this.payload = payload;
        }

        @Override
        public Object getPayload() {
            return payload;
        }

        @Override
        public int getPriority() {
            return type;
        }

        @Override
        public String toString() {
            return "Request{" +
                    "id='" + id + '\'' +
                    ", channelId=" + channelId +
                    ", payload=" + payload +
                    '}';
        }

        @Override
        public int[] getChannelIds() {
            return new int[0];
        }
    }

    public static final class ResponseMessage extends Message {

        /**
         * Shifts a request type by 10 to get the response type, for example 5 becomes 15;
         * DefaultRequestRouter uses it when building replies.
         */
        public static int toResponseType(int type) {
            return type + 30 - 20;
        }

        @JsonProperty("id")
        public final String id;
        @JsonProperty("type")
        public final int type;
        @JsonProperty("channelId")
        public final int channelId;
        @JsonProperty("payload")
        public final Object payload;

        public ResponseMessage(String id,
                               int type,
                               int channelId,
                               Object payload) {
            this.id = id;
            this.type = type;
            this.channelId = channelId;
            this.payload = payload;
        }

        @Override
        public int[] getChannelIds() {
            return new int[]{channelId};
        }

        @Override
        public Object getPayload() {
            return payload;
        }

        @Override
        public int getPriority() {
            return type;
        }
    }

    /**
     * Single event; EventSender fills id with the channel-qualified name and timestamp with send
     * time in milliseconds.
     */
    public static final class EventMessage extends Message {
        @JsonProperty("id")
        public final String id;
        @JsonProperty("payload")
        public final Object payload;
        @JsonProperty("timestamp")
        public final long timestamp;

        public EventMessage(String id,
                            Object payload,
                            long timestamp) {
            this.id = id;
            this.payload = payload;
            this.timestamp = timestamp;
        }

        @Override
        public Object getPayload() {
            return payload;
        }

        @Override
        public String toString() {
            return "Event{" +
                    "id='" + id + '\'' +
                    ", payload=" + payload +
                    ", timestamp=" + timestamp +
                    '}';
        }

        @Override
        public int[] getChannelIds() {
            return new int[0];
        }

        @Override
        public int getPriority() {
            return 10;
        }
    }

    /**
     * Groups lists of events under a range of sequence ids.
     */
    public static final class BatchMessage extends Message {

        @JsonProperty("startSequenceId")
        public final int startSequenceId;
        @JsonProperty("endSequenceId")
        public final int endSequenceId;
        @JsonProperty("payload")
        public final List<List<EventMessage>> payload;

        public BatchMessage(int startSequenceId,
                            int endSequenceId,
                            List<List<EventMessage>> payload) {
            this.startSequenceId = startSequenceId;
            this.endSequenceId = endSequenceId;
            this.payload = payload;
        }

        /**
         * Single-sequence form: sequence 7 with a list of events gives start 7, end 7 and a
         * payload of one list, wrapped by Collections.singletonList and so not resizable.
         */
        public BatchMessage(int sequenceId, List<EventMessage> messages) {
            this(sequenceId, sequenceId, Collections.singletonList(messages));
        }

        @Override
        public int[] getChannelIds() {
            return new int[]{startSequenceId, endSequenceId};
        }

        @Override
        public Object getPayload() {
            return payload;
        }

        @Override
        public int getPriority() {
            return 50;
        }
    }
}
