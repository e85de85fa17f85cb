package com.cyrarix.sdk.transport.channel;

import com.cyrarix.sdk.codec.Packet;
import com.cyrarix.sdk.codec.SequenceSource;
import com.cyrarix.sdk.codec.pipeline.MessageCodec;
import com.cyrarix.sdk.core.message.Message;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.core.util.NamedThreadFactory;
import com.cyrarix.sdk.internal.connection.Connection;
import com.cyrarix.sdk.internal.connection.storage.StorageProvider;
import com.cyrarix.sdk.internal.transport.header.PacketHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The engine's one channel to the server. Responses go out at once (dropped while offline);
 * events are gathered for up to FLUSH_MS (or MAX_EVENTS) and sent as one batch (type 50) numbered
 * by the sequence counter; batches that can't go out are stored and sent on the next connect.
 */
public final class BatchingMessageChannel implements MessageChannel {
    static final long FLUSH_MS = 300;
    static final int MAX_EVENTS = 100;

    private final MessageCodec codec;
    private final SequenceSource sequence;
    private final StorageProvider storage;
    private final ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("cyrarix.channel"));
    private final List<Message.EventMessage> events = new ArrayList<>();
    private volatile Connection connection;
    private boolean flushScheduled;

    public BatchingMessageChannel(MessageCodec codec, SequenceSource sequence, StorageProvider storage) {
        this.codec = codec;
        this.sequence = sequence;
        this.storage = storage;
    }

    @Override
    public void send(Message message) {
        if (message instanceof Message.EventMessage) {
            synchronized (events) {
                events.add((Message.EventMessage) message);
                if (events.size() >= MAX_EVENTS) {
                    executor.execute(flush);
                } else if (!flushScheduled) {
                    flushScheduled = true;
                    executor.schedule(flush, FLUSH_MS, TimeUnit.MILLISECONDS);
                }
            }
            return;
        }
        try {
            Connection current = connection;
            if (current == null || !current.send(codec.encode(message))) {
                CyrarixLogger.d("Offline: dropped %s", message);
            }
        } catch (RuntimeException e) {
            CyrarixLogger.e(e);
        }
    }

    /**
     * The connection is up: stored batches go out first, in order.
     */
    public void attach(final Connection connection) {
        this.connection = connection;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<PacketHeader> stored = storage.takeAll();
                for (int i = 0; i < stored.size(); i++) {
                    if (!connection.send(new Packet(stored.get(i)))) {
                        storage.putBack(stored.subList(i, stored.size()));
                        return;
                    }
                }
            }
        });
    }

    public void detach() {
        connection = null;
    }

    private final Runnable flush = new Runnable() {
        @Override
        public void run() {
            List<Message.EventMessage> batch;
            synchronized (events) {
                flushScheduled = false;
                if (events.isEmpty()) {
                    return;
                }
                batch = new ArrayList<>(events);
                events.clear();
            }
            try {
                Packet packet = codec.encode(new Message.BatchMessage(sequence.nextId(), batch));
                Connection current = connection;
                if (current == null || !current.send(packet)) {
                    storage.add(new PacketHeader(packet.length, packet.compression, packet.payload,
                            packet.ids[0], packet.ids[1]));
                }
            } catch (RuntimeException e) {
                CyrarixLogger.e(e);
            }
        }
    };
}
