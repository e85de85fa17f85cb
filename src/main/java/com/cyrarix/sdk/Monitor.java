package com.cyrarix.sdk;

import android.content.Context;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.EventSender;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.RequestHandler;
import com.cyrarix.sdk.core.requestrouter.RequestRouter;
import com.cyrarix.sdk.internal.cache.Cache;
import com.cyrarix.sdk.error.ErrorEvent;
import com.cyrarix.sdk.internal.scheduler.Sampler;
import com.cyrarix.sdk.internal.scheduler.Scheduler;
import com.cyrarix.sdk.monitors.commands.CommandsRegistry;

import org.msgpack.core.Preconditions;

/**
 * The monitors must extend {@link Monitor} class.
 * <p>
 * Monitors collect data from device and deliver it to CyraRix server.
 */
public abstract class Monitor {
    /**
     * These fields stay null until initialize() runs. The helper methods below depend on them.
     */
    private Context context;
    private Cache cache;

    private RequestRouter requestRouter;
    private EventSender messageSender;

    private Scheduler scheduler;

    /**
     * Called by the SDK to register handlers and schedules.
     */
    protected abstract void setup();

    protected void start(){}

    protected void stop() {}

    /**
     * Identifies this monitor's events and schedules.
     */
    public abstract String getId();

    protected Cache getCache() {
        return cache;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Called on debug commands installation.
     *
     * @param commandsRegistry registry instance.
     */
    protected void installDebugCommands(CommandsRegistry commandsRegistry) {
    }

    /**
     * Supplies the collaborators that on, schedule and sendEvent depend on.
     */
    protected void initialize(Context context, RequestRouter requestRouter, EventSender messageSender,
                              Scheduler scheduler, Cache cache) {
        this.context = context;
        this.requestRouter = requestRouter;
        this.messageSender = messageSender;
        this.scheduler = scheduler;
        this.cache = cache;
    }

    @SuppressWarnings("unused")
    protected <T> void on(Class<T> requestClass, RequestHandler<T> handler) {
        if (requestClass == null) {
            throw new IllegalArgumentException("CyraRix: requestClass must be not null");
        }
        if (handler == null) {
            throw new IllegalArgumentException("CyraRix: handler must be not null");
        }

        requestRouter.subscribe(requestClass, handler);
    }

    /**
     * Register request handler for data request that returns any kind of custom response.
     */
    protected <RT, T extends AnsRequest<RT>> void on(Class<T> requestClass, AnsRequestHandler<T, RT> handler) {
        if (requestClass == null) {
            throw new IllegalArgumentException("CyraRix: requestClass must be not null");
        }
        if (handler == null) {
            throw new IllegalArgumentException("CyraRix: handler must be not null");
        }

        requestRouter.subscribe(requestClass, handler);
    }

    /**
     * To schedule to delivery message to CyraRix server, you can use this method.
     *
     * @param eventClass the monitoring events.
     * @param sampler    the sampler.
     * @param interval   the interval.
     * @param <T>        the type of event.
     * @see #stopScheduler(Class)
     */
    protected <T> void schedule(Class<T> eventClass, Sampler<T> sampler, long interval, int... capabilities) {
        // Interval must be positive. The scheduler is started on every call, so scheduling after
        // start is allowed.
        Preconditions.checkNotNull(eventClass, "eventClass must be not null");
        Preconditions.checkNotNull(sampler, "sampler must be not null");
        Preconditions.checkArgument(interval > 0, "interval must be greater than 0");
        scheduler.schedule(getId(), eventClass, sampler, interval, capabilities);
        scheduler.start();
    }

    /**
     * To delivery a message to CyraRix server, you can use this method.
     *
     * @param event      the monitoring event.
     * @param <T>        the type of event.
     */
    protected <T> void sendEvent(T event, int... capabilities) {
        // Events are tagged with getId().
        Preconditions.checkNotNull(event, "event must be not null");
        messageSender.send(getId(), event);
    }

    /**
     * Message must be non-null.
     */
    protected void sendError(String message, int... capabilities) {
        Preconditions.checkNotNull(message, "error must be not null");
        sendEvent(new ErrorEvent(message), capabilities);
    }

    protected void sendError(Throwable cause, int... capabilities) {
        // If the throwable has no message, getMessage() returns null and sendError rejects it.
        sendError(cause.getMessage(), capabilities);
    }

    /**
     * To stop scheduler that was registered by {@link #schedule(Class, Sampler, long, int...)} method
     *
     * @param eventClass point that scheduler must be stopped.
     * @param <T>        the type of event
     */
    protected <T> void stopScheduler(Class<T> eventClass) {
        // Stops only the schedule for this event class.
        scheduler.stop(eventClass);
    }
}
