/*
 * Wraps events whose classes carry the Event annotation as timestamped EventMessages and passes
 * them to a MessageChannel. The message id joins the channel name and the annotation value with a
 * dot.
 */
package com.cyrarix.sdk.core.message;

import com.cyrarix.sdk.transport.channel.MessageChannel;

import java.util.Locale;

import org.msgpack.core.Preconditions;

public class EventSender {
    private final MessageChannel messageChannel;

    public EventSender(MessageChannel messageChannel) {
        this.messageChannel = messageChannel;
    }

    public void send(String channelName,
                     Object event,
                     @SuppressWarnings("UnusedParameters")
                     int... ignored) {
        // Null arguments and unannotated classes fail here before anything is sent; the trailing
        // int varargs are accepted but never read.
        Preconditions.checkNotNull(channelName, "Monitor id must be not null");
        Preconditions.checkNotNull(event, "Event must be not null");
        checkAnnotated(event.getClass());
        Event annotation = event.getClass().getAnnotation(Event.class);
        // Example: channel name "monitor" and annotation value "tap" give "monitor.tap"; Locale.US
        // keeps formatting independent of the device locale.
        String cannelId = String.format(Locale.US, "%s.%s", channelName, annotation.value());
        long timestamp = System.currentTimeMillis();
        messageChannel.send(new Message.EventMessage(cannelId, event, timestamp));
    }

    /**
     * Public so callers can check a class up front; Preconditions.checkArgument throws
     * IllegalArgumentException with the formatted message.
     */
    public static void checkAnnotated(Class<?> clazz) {
        Preconditions.checkArgument(
                clazz.isAnnotationPresent(Event.class),
                "%s should be annotated by %s", clazz, Event.class
        );
    }
}
