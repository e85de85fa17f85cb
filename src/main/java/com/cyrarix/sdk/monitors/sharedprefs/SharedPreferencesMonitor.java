/*
 * Exposes the app's preference files to remote requests, and reports their state and changes as
 * events. initialize must run first to build the source, its file-level observer, the reader and
 * the writer. setup then makes one change listener per existing file, registers the request
 * handlers and hooks up the file-level listener. start publishes a full snapshot and begins
 * watching, and stop ends it. The running flag doubles as the lock over the listener collection,
 * so files added or removed while watching are attached and detached in step with start and stop.
 */
package com.cyrarix.sdk.monitors.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.core.message.EventSender;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.core.requestrouter.RequestRouter;
import com.cyrarix.sdk.internal.cache.Cache;
import com.cyrarix.sdk.internal.scheduler.Scheduler;
import com.cyrarix.sdk.monitors.sharedprefs.event.PreferenceChangedEvent;
import com.cyrarix.sdk.monitors.sharedprefs.event.PreferenceRemovedEvent;
import com.cyrarix.sdk.monitors.sharedprefs.event.PreferencesStateEvent;
import com.cyrarix.sdk.monitors.sharedprefs.request.ClearPreferencesRequest;
import com.cyrarix.sdk.monitors.sharedprefs.request.DeleteFileRequest;
import com.cyrarix.sdk.monitors.sharedprefs.request.GetAllFilesRequest;
import com.cyrarix.sdk.monitors.sharedprefs.request.GetFileRequest;
import com.cyrarix.sdk.monitors.sharedprefs.request.GetPreferenceRequest;
import com.cyrarix.sdk.monitors.sharedprefs.request.RemovePreferenceRequest;
import com.cyrarix.sdk.monitors.sharedprefs.request.SetPreferenceRequest;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferenceValue;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferencesFile;
import com.cyrarix.sdk.monitors.sharedprefs.source.SharedPreferencesObserver;
import com.cyrarix.sdk.monitors.sharedprefs.source.SharedPreferencesSource;
import com.cyrarix.sdk.monitors.sharedprefs.source.SharedPreferencesSourceFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SharedPreferencesMonitor extends Monitor {

    /**
     * Reports every file's values unchanged.
     */
    public static final class DefaultFilter implements Filter {

        @Override
        public Map<String, PreferenceValue> filter(String name, Map<String, PreferenceValue> preference) {
            return preference;
        }
    }

    /**
     * True between start and stop; also serves as the monitor that guards observers and their
     * registration.
     */
    private final AtomicBoolean running = new AtomicBoolean();

    /**
     * Holds one listener per watched file. Keeping them here matters because the platform holds
     * preference change listeners only weakly.
     */
    private Collection<PreferenceObserver> observers;
    private PreferenceReader reader;
    private PreferenceWriter writer;
    private final SharedPreferencesSourceFactory sourceFactory;
    private final PreferenceMapper mapper;
    private SharedPreferencesObserver sourceObserver;
    private SharedPreferencesSource source;

    /**
     * Given a file name and all its typed values, returns the values to report in file snapshots.
     * Single-key reads and change events bypass it.
     */
    public interface Filter {

        Map<String, PreferenceValue> filter(String name, Map<String, PreferenceValue> data);

    }

    public SharedPreferencesMonitor(SharedPreferencesSourceFactory factory, Filter filter) {
        this.sourceFactory = factory;
        mapper = new PreferenceMapper(filter);
    }

    @Override
    protected void initialize(Context context, RequestRouter requestRouter, EventSender eventSender, Scheduler scheduler, Cache cache) {
        super.initialize(context, requestRouter, eventSender, scheduler, cache);
        // The source observer, reader and writer built here are used by setup, start and every
        // handler, so this must run before them.
        source = sourceFactory.create(context);
        sourceObserver = source.createSharedPreferencesSourceObserver();
        reader = new PreferenceReader(context);
        writer = new PreferenceWriter(context);
    }

    @Override
    protected void setup() {
        // Must run before start, which iterates this collection.
        loadObservers();

        on(GetPreferenceRequest.class, new AnsRequestHandler<GetPreferenceRequest, GetPreferenceRequest.GetPreferenceResponse>() {
            @Override
            public void handle(int requestId, GetPreferenceRequest request, AnsRequestResponder<GetPreferenceRequest.GetPreferenceResponse> responder) {
                try {
                    PreferenceValue value = reader.read(request.name, request.key);
                    responder.respond(new GetPreferenceRequest.GetPreferenceResponse(request.name, request.key, value));
                } catch (PreferenceNotFoundException e) {
                    responder.error(e);
                }
            }
        });

        on(GetFileRequest.class, new AnsRequestHandler<GetFileRequest, PreferencesFile>() {
            @Override
            public void handle(int requestId, GetFileRequest request, AnsRequestResponder<PreferencesFile> responder) {
                // Builds and filters every file just to pick one by exact name. The first match is
                // returned, and with no match the request fails with an error message.
                for (PreferencesFile file : mapper.toFileModels(source.provideApplicationSharedPreferences())) {
                    if (file.name.equals(request.name)) {
                        responder.respond(file);
                        return;
                    }
                }
                responder.error(String.format(Locale.US, "Shared preferences with name %s was not found", request.name));
            }
        });

        on(GetAllFilesRequest.class, new AnsRequestHandler<GetAllFilesRequest, GetAllFilesRequest.GetAllFilesResponse>() {
            @Override
            public void handle(int requestId, GetAllFilesRequest request, AnsRequestResponder<GetAllFilesRequest.GetAllFilesResponse> responder) {
                List<PreferencesFile> data = mapper.toFileModels(source.provideApplicationSharedPreferences());
                responder.respond(new GetAllFilesRequest.GetAllFilesResponse(data));
            }
        });

        on(SetPreferenceRequest.class, new AnsRequestHandler<SetPreferenceRequest, SetPreferenceRequest.SetPreferenceResponse>() {
            @Override
            public void handle(int requestId, SetPreferenceRequest request, AnsRequestResponder<SetPreferenceRequest.SetPreferenceResponse> responder) {
                try {
                    writer.write(request.name, request.key, request.value);
                    responder.respond(new SetPreferenceRequest.SetPreferenceResponse(request.name, request.key, request.value));
                } catch (PreferenceWriteException e) {
                    responder.error(e);
                }
            }
        });

        on(ClearPreferencesRequest.class, new AnsRequestHandler<ClearPreferencesRequest, ClearPreferencesRequest.ClearPreferencesResponse>() {
            @Override
            public void handle(int requestId, ClearPreferencesRequest request, AnsRequestResponder<ClearPreferencesRequest.ClearPreferencesResponse> responder) {
                // Responds with success even if the file held nothing or did not exist.
                clearPreferences(request.name);
                responder.respond(new ClearPreferencesRequest.ClearPreferencesResponse(request.name));
            }
        });

        on(RemovePreferenceRequest.class, new AnsRequestHandler<RemovePreferenceRequest, RemovePreferenceRequest.RemovePreferenceResponse>() {
            @Override
            public void handle(int requestId, RemovePreferenceRequest request, AnsRequestResponder<RemovePreferenceRequest.RemovePreferenceResponse> responder) {
                // Checks presence first, so a missing key is answered with an error rather than a
                // silent no-op.
                SharedPreferences sp = getContext().getSharedPreferences(request.name, Context.MODE_PRIVATE);
                if (!sp.contains(request.key)) {
                    responder.error("No preference with given key");
                } else {
                    sp.edit().remove(request.key).apply();
                    responder.respond(new RemovePreferenceRequest.RemovePreferenceResponse(request.name, request.key));
                }
            }
        });

        on(DeleteFileRequest.class, new AnsRequestHandler<DeleteFileRequest, DeleteFileRequest.DeleteFileResponse>() {
            @Override
            public void handle(int requestId, DeleteFileRequest request, AnsRequestResponder<DeleteFileRequest.DeleteFileResponse> responder) {
                // Success depends only on the boolean that the source returns.
                if (source.deleteSharedPreferences(request.name)) {
                    responder.respond(new DeleteFileRequest.DeleteFileResponse(request.name));
                } else {
                    responder.error("File not found");
                }
            }
        });

        // Attached last, after every handler is in place; file additions and removals arrive
        // through sourceListener.
        sourceObserver.setListener(sourceListener);
    }

    @Override
    protected void start() {
        // Sends the full filtered snapshot before any change event can follow.
        publishState();
        // Starting the file observer, registering every listener and setting the flag happen under
        // one lock, so addObserver sees a consistent running state.
        synchronized (running) {
            sourceObserver.start();
            for (PreferenceObserver observer : observers) {
                observer.register();
            }
            running.set(true);
        }
    }

    @Override
    protected void stop() {
        synchronized (running) {
            sourceObserver.stop();
            for (PreferenceObserver observer : observers) {
                observer.unregister();
            }
            running.set(false);
        }
    }

    @Override
    public String getId() {
        return "shared-prefs";
    }

    /**
     * Detaches and drops every listener whose file name matches. The iterator's remove avoids
     * ConcurrentModificationException while walking the list.
     */
    private void unregisterObserver(String name) {
        synchronized (running) {
            Iterator<PreferenceObserver> iterator = observers.iterator();
            while (iterator.hasNext()) {
                PreferenceObserver observer = iterator.next();
                if (observer.name.equals(name)) {
                    observer.unregister();
                    iterator.remove();
                }
            }
        }
    }

    private void loadObservers() {
        observers = createObservers(source.provideApplicationSharedPreferences());
    }

    /**
     * Each call rebuilds the whole state from the current preference files, passed through the
     * filter.
     */
    private void publishState() {
        sendEvent(new PreferencesStateEvent(mapper.toFileModels(source.provideApplicationSharedPreferences())));
    }

    /**
     * Listeners are created unregistered; start registers them.
     */
    private Collection<PreferenceObserver> createObservers(Map<String, SharedPreferences> preferences) {
        List<PreferenceObserver> list = new LinkedList<>();
        for (Map.Entry<String, SharedPreferences> entry : preferences.entrySet()) {
            list.add(new PreferenceObserver(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    private void clearPreferences(String name) {
        // Removes every key through the editor; the file itself is not deleted.
        getContext().getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * A listener for a new file is registered at once only while running. Otherwise start
     * registers it later along with the rest.
     */
    private void addObserver(String name) {
        synchronized (running) {
            PreferenceObserver observer = new PreferenceObserver(name, getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
            if (running.get()) {
                observer.register();
            }
            observers.add(observer);
        }
    }

    /**
     * Each file addition or removal updates the listener set first, then publishes a fresh
     * snapshot.
     */
    private final SharedPreferencesObserver.Listener sourceListener = new SharedPreferencesObserver.Listener() {
        @Override
        public void onPreferenceAdded(String name) {
            addObserver(name);
            publishState();
        }

        @Override
        public void onPreferenceRemoved(String name) {
            unregisterObserver(name);
            publishState();
        }
    };

    /**
     * Watches one file and turns each key change into a single event carrying that file's name.
     */
    private final class PreferenceObserver implements SharedPreferences.OnSharedPreferenceChangeListener {

        private final String name;
        private final SharedPreferences preferences;

        private PreferenceObserver(String name, SharedPreferences preferences) {
            this.name = name;
            this.preferences = preferences;
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            // Rereads the whole file to tell a removal, where the key is gone, from a change,
            // where the current value is typed and sent without filtering.
            Map<String, ?> data = preferences.getAll();
            if (!data.containsKey(key)) {
                sendEvent(new PreferenceRemovedEvent(name, key));
            } else {
                Object value = data.get(key);
                sendEvent(new PreferenceChangedEvent(name, key, PreferenceMapper.toValue(value)));
            }
        }

        void register() {
            preferences.registerOnSharedPreferenceChangeListener(this);
        }

        void unregister() {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }
}
