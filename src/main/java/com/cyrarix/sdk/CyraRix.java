package com.cyrarix.sdk;

import android.app.Application;
import android.content.Context;

import com.cyrarix.sdk.core.message.RequestRegistry;
import com.cyrarix.sdk.core.requestrouter.DefaultRequestRouterFactory;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.core.util.TaggedThreadFactory;
import com.cyrarix.sdk.core.util.device.DeviceInfoProvider;
import com.cyrarix.sdk.core.util.network.NetworkInfoProvider;
import com.cyrarix.sdk.encryption.CryptoManager;
import com.cyrarix.sdk.encryption.handler.DefaultCryptoManagerFactory;
import com.cyrarix.sdk.internal.PingScheduler;
import com.cyrarix.sdk.internal.SessionProvider;
import com.cyrarix.sdk.internal.cache.CacheStorage;
import com.cyrarix.sdk.internal.cache.DiskCacheStorage;
import com.cyrarix.sdk.internal.cache.InMemoryCacheStorage;
import com.cyrarix.sdk.codec.PacketCodec;
import com.cyrarix.sdk.codec.SequenceCounter;
import com.cyrarix.sdk.codec.compression.AssetDictionaryLoader;
import com.cyrarix.sdk.codec.compression.Compressor;
import com.cyrarix.sdk.codec.compression.DictionarySource;
import com.cyrarix.sdk.codec.compression.Lz4Compressor;
import com.cyrarix.sdk.codec.compression.ZstdCompressor;
import com.cyrarix.sdk.codec.pipeline.CompressingCodec;
import com.cyrarix.sdk.codec.pipeline.EncryptingCodec;
import com.cyrarix.sdk.codec.pipeline.JsonMessageCodec;
import com.cyrarix.sdk.codec.pipeline.MessageCodec;
import com.cyrarix.sdk.internal.connection.ConnectionFactory;
import com.cyrarix.sdk.internal.connection.storage.StorageProvider;
import com.cyrarix.sdk.internal.connection.websocket.WebSocketClientFactory;
import com.cyrarix.sdk.internal.connection.websocket.WebSocketTransportFactory;
import com.cyrarix.sdk.install.InstallerStoreCheck;
import com.cyrarix.sdk.install.StoreCheck;
import com.cyrarix.sdk.internal.logs.LogsClient;
import com.cyrarix.sdk.internal.logs.LogsContext;
import com.cyrarix.sdk.internal.logs.LogsContextProvider;
import com.cyrarix.sdk.internal.logs.LogsErrorHandler;
import com.cyrarix.sdk.internal.logs.RemoteLogs;
import com.cyrarix.sdk.internal.logs.connectivity.ConnectivityChecker;
import com.cyrarix.sdk.internal.logs.connectivity.DefaultConnectivityChecker;
import com.cyrarix.sdk.internal.sensors.accelerometer.AccelerometerSource;
import com.cyrarix.sdk.internal.sensors.accelerometer.AccelerometerTracker;
import com.cyrarix.sdk.internal.session.HttpClient;
import com.cyrarix.sdk.internal.session.SessionEnvironment;
import com.cyrarix.sdk.internal.session.SessionHttpService;
import com.cyrarix.sdk.internal.session.client.ClientInfo;
import com.cyrarix.sdk.internal.session.metadata.MetadataHttpService;
import com.cyrarix.sdk.internal.session.metadata.MetadataStore;
import com.cyrarix.sdk.internal.session.model.SessionData;
import com.cyrarix.sdk.monitors.commands.CommandsRegistry;
import com.cyrarix.sdk.monitors.http.BodyLimits;
import com.cyrarix.sdk.monitors.lifecicle.ActivityLifecycleTracker;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.CertificatePinner;

import org.msgpack.core.Preconditions;

/**
 * The entry point which is used to interact with CyraRix.
 * <p>
 * The instance of this class used to {@link Builder#run(String) initialize} debugging session,
 * {@link #stop() suspend} or {@link #start() resume} debugging session, {@link #destroy() destroy} and also provide {@link #shared() access}
 * to initiated instance of SDK in places where you can't hold initiated {@link Builder#run(String) instance}.
 * <p>
 * You should initialize {@link CyraRix} in {@link Application#onCreate()}:
 * <pre>
 *     public class MyApplication extends Application {
 *
 *          &#64;Override
 *          public void onCreate() {
 *              super.onCreate();
 *              CyraRix.build(this)
 *                  .addMetadata(CyraRix.METADATA_KEY_DEVICE_NAME, "my_device_name")
 *                  .withDefaultMonitors()
 *                  .run("your_token_here");
 *          }
 *     }
 * </pre>
 * <p>
 * Yet you can add custom {@link Monitor Monitors}.
 * <p>
 * You can destroy instance of CyraRix by calling {@link #destroy()}, you will have to initialize
 * SDK again, but you can init CyraRix's instance
 * <pre>
 *     public class MyApplication extends Application {
 *
 *          &#64;Override
 *          public void onCreate() {
 *              super.onCreate();
 *              CyraRix cyraRix = CyraRix.build(this)
 *                  .withDefaultMonitors()
 *                  .run("your_token_here");
 *
 *              cyraRix.destroy();
 *              assertNull(CyraRix.shared());
 *          }
 *     }
 * </pre>
 * In addition, there are some functions which you can use at any time since SDK is initialized
 * with {@code CyraRix.shared()}<br>
 * To set custom attachment use the following function:
 * <pre>
 *     CyraRix.shared().setMetadataValue("customerId", "my_customer_id")
 * </pre>
 * The same you can do with
 * <pre>
 *     CyraRix.shared().removeMetadataValue("customerId")
 * </pre>
 */
public final class CyraRix {
    /**
     * Use this key in {@link Builder#addMetadata(String, String)} to specify device name,
     * which will be shown on CyraRix's side in devices list.
     */
    @SuppressWarnings("unused")
    public static final String METADATA_KEY_DEVICE_NAME = "userSpecifiedDeviceName";

    /**
     * Volatile so that shared() and the unlocked null check in initInstance see a fully built
     * instance.
     */
    private static volatile CyraRix instance;
    /**
     * Guards creation of the single instance in initInstance.
     */
    private static final Object lock = new Object();

    private final Engine engine;
    private final CommandsRegistry commandsRegistry;
    private final MetadataStore metadataStore;
    private final Application application;
    private final ActivityLifecycleTracker activityLifecycleTracker;
    private final ExecutorService metadataExecutor;
    /**
     * Queried only when checkStore is true.
     */
    private final StoreCheck storeChecker;
    /**
     * When false, shouldStart always returns true, whatever the installer is.
     */
    private final boolean checkStore;

    /**
     * May stay null; notifySessionUrl then drops the URL.
     */
    private SessionUrlListener sessionUrlListener;

    /**
     * Forwards each session the engine receives to the current SessionUrlListener.
     */
    private Engine.SessionCallback sessionCallback = new Engine.SessionCallback() {

        @Override
        public void onSessionReceived(SessionData session) {
            notifySessionUrl(session);
        }
    };

    /**
     * Builds every collaborator and wires them into the Engine. The engine is launched at the end
     * only when shouldStart() allows it.
     */
    private CyraRix(List<Monitor> monitors, Application application, String apiHost, String key,
                       String encryptionKey,
                       boolean collectDataInBackground, boolean checkStore, boolean sslPinningEnabled,
                       Map<String, String> metadata, CommandsRegistry commandsRegistry) {
        // notable: we are using cyrarix.com domain to have a support of subdomains
        final CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("*.cyrarix.com", "sha256/6FoubLeca3dKK5ucZOHtoV4XUB3KTbFJHlVE5R7s8oQ=")
                .add("*.cyrarix.com", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("*.cyrarix.com", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .build();
        final CertificatePinner activePinner =
                sslPinningEnabled ? certificatePinner : CertificatePinner.DEFAULT;

        this.commandsRegistry = commandsRegistry;
        installMonitorCommands(monitors);

        Preconditions.checkNotNull(monitors, "monitors can't be null");
        Preconditions.checkArgument(!monitors.isEmpty(), "monitors can't be empty");
        Preconditions.checkNotNull(application, "application can't be null");

        // Supplying an encryption key switches body limits into large-body mode.
        BodyLimits.setLargeBodyMode(encryptionKey != null);

        final DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(application);
        final NetworkInfoProvider networkInfoProvider = new NetworkInfoProvider(application);

        final ConnectivityChecker connectivityChecker =
                new DefaultConnectivityChecker(application, deviceInfoProvider);

        final HttpClient httpClient = new HttpClient(activePinner, apiHost);
        // Responses with extra fields still parse, but a missing creator property fails
        // deserialization.
        final ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, true);
        final LogsClient logsClient = new LogsClient(httpClient, connectivityChecker, mapper);
        // Remote logging is installed before the engine exists, so failures during the rest of
        // setup can be reported.
        RemoteLogs.install(logsClient, new LogsErrorHandler());

        this.application = application;
        activityLifecycleTracker = new ActivityLifecycleTracker();
        application.registerActivityLifecycleCallbacks(activityLifecycleTracker);

        final RequestRegistry requestRegistry = new RequestRegistry();
        final StorageProvider storageProvider = new StorageProvider(application);

        // A single-thread executor runs metadata work one task at a time, in submission order.
        metadataExecutor = Executors.newSingleThreadExecutor(new TaggedThreadFactory(
                Executors.defaultThreadFactory(), MetadataStore.class.hashCode()));
        metadataStore = new MetadataStore(metadata,
                metadataExecutor,
                new MetadataHttpService(httpClient, mapper), new SessionProvider() {
            // Reads the engine field when called, not when created. It must not run before the
            // engine assignment below.
            @Override
            public SessionData getSession() {
                return engine.getSession();
            }
        });

        // Created even without a key; isEnabled() then decides whether a public key is sent.
        CryptoManager cryptoManager = new DefaultCryptoManagerFactory().createCryptoManager(encryptionKey);
        SessionHttpService sessionHttpService = new SessionHttpService(
                httpClient,
                new SessionEnvironment(application, networkInfoProvider, deviceInfoProvider),
                new ClientInfo(
                        ClientInfo.sdkName(),
                        ClientInfo.sdkVersion()
                ),
                metadataStore,
                new EncryptedKeyProvider(cryptoManager.isEnabled(), cryptoManager),
                monitors,
                mapper,
                key
        );

        final AssetDictionaryLoader dictionaryLoader = new AssetDictionaryLoader(application);

        PacketCodec packetCodec = new PacketCodec();
        WebSocketTransportFactory websocketTransportFactory =
                new WebSocketTransportFactory(packetCodec, new WebSocketClientFactory(activePinner));

        final ConnectionFactory connectionFactory =
                new ConnectionFactory(websocketTransportFactory);
        final AccelerometerSource accelerometerSourceProvider =
                new AccelerometerSource(application);
        final AccelerometerTracker accelerometerMonitor =
                new AccelerometerTracker(accelerometerSourceProvider);

        this.checkStore = checkStore;

        storeChecker = new InstallerStoreCheck(application);

        PingManager pingManager = new PingManager(new PingScheduler());

        // Without encryption the cache lives on disk. With an encryption key it stays in memory
        // only.
        CacheStorage cacheStorage = createStorage(application, encryptionKey);

        DefaultRequestRouterFactory requestRouterFactory =
                new DefaultRequestRouterFactory(requestRegistry, cryptoManager);

        // JSON codec wrapped in compression, and in encryption when a key is set.
        MessageCodec messageCodec = createMessageCodec(
                requestRegistry,
                cryptoManager,
                dictionaryLoader,
                encryptionKey
        );

        // Assigned after the anonymous providers above that read it, so they work only once
        // construction reaches this point.
        engine = new Engine(
                collectDataInBackground,
                sessionHttpService,
                connectionFactory,
                storageProvider,
                accelerometerMonitor,
                requestRouterFactory,
                cacheStorage,
                pingManager,
                logsClient,
                messageCodec,
                new SequenceCounter(),
                sessionCallback
        );

        // Provides context for log reports
        connectivityChecker.setContextProvider(new LogsContextProvider() {
            // Built on every log report, so session and device ids reflect the engine's state at
            // that moment.
            @Override
            public LogsContext provide() {
                return new LogsContext(
                        ClientInfo.sdkVersion(),
                        apiHost,
                        key,
                        engine.getSessionId(),
                        engine.getDeviceId());
            }
        });
        // With checkStore on, an app installed from a store never launches the engine here.
        if (shouldStart()) {
            engine.launch(application, monitors);
        }
    }

    private void installMonitorCommands(List<Monitor> monitors) {
        for (Monitor monitor : monitors) {
            monitor.installDebugCommands(commandsRegistry);
        }
    }

    /**
     * Double-checked locking: only the first config creates the instance. Later calls return it
     * and ignore their config.
     */
    private static CyraRix initInstance(Builder.Config config) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // The CYRARIX_* keys are removed from the builder's map, so they are never
                    // sent as user metadata.
                    String apiHost = config.metadata.remove("CYRARIX_API_HOST");
                    if (apiHost == null) {
                        apiHost = "https://api.cyrarix.com";
                    }

                    String checkStoreEnvironment = config.metadata.remove("CYRARIX_CHECK_STORE_ENVIRONMENT");
                    // Absent means true. Any value other than a case-insensitive "true" means
                    // false.
                    boolean checkStore = checkStoreEnvironment == null ||
                            Boolean.parseBoolean(checkStoreEnvironment);

                    String sslPinning = config.metadata.remove("CYRARIX_SSL_PINING_ENABLED");
                    // Same rule: absent or "true" gives true, anything else false.
                    boolean sslPinningEnabled = sslPinning == null || Boolean.parseBoolean(sslPinning);
                    instance = new CyraRix(
                            config.monitors,
                            (Application) config.context.getApplicationContext(),
                            apiHost,
                            config.key,
                            config.encryptionKey,
                            config.collectInBackground,
                            checkStore,
                            sslPinningEnabled,
                            config.metadata,
                            config.commandsRegistry
                    );
                }
            }
        } else {
            // The new configuration is discarded.
            CyrarixLogger.d("CyraRix is already initialized");
        }

        return instance;
    }

    /**
     * To create CyraRix instance, you need to use {@link Builder}.
     *
     * @param context the instance of Activity or Application
     * @return the {@link Builder builder}
     * @see Builder
     * @see Builder#run(String)
     * @deprecated Use {@link #build(android.app.Application)} instead.
     */
    @Deprecated
    public static Builder build(final Context context) {
        return new Builder(context, new Builder.CyraRixFactory() {
            @Override
            public CyraRix create(Builder.Config config) {
                return initInstance(config);
            }
        });
    }

    /**
     * To create CyraRix instance, you need to use {@link Builder}.
     *
     * @param application the application instance
     * @return the {@link Builder builder}
     * @see Builder
     * @see Builder#run(String)
     */
    public static Builder build(final Application application) {
        return new Builder(application, new Builder.CyraRixFactory() {
            @Override
            public CyraRix create(Builder.Config config) {
                return initInstance(config);
            }
        });
    }

    /**
     * @return the singular instance of SDK.
     */
    public static CyraRix shared() {
        // Null before the first run() and after destroy().
        return instance;
    }

    public CommandsRegistry commands() {
        return commandsRegistry;
    }

    /**
     * Sends metadata value to CyraRix backend. The previous value of key is going to be overwritten.
     *
     * @param key   metadata key
     * @param value metadata
     */
    public void setMetadataValue(String key, String value) {
        metadataStore.put(key, value);
    }

    /**
     * Sends request to CyraRix backend for removing metadata key and its value
     *
     * @param key metadata key to remove
     */
    public void removeMetadataValue(String key) {
        metadataStore.remove(key);
    }

    /**
     * Stops the session and destroys the singular CyraRix instance.
     * Use this method if you started session from a context that is going to be destroyed.
     */
    public void destroy() {
        // The engine is stopped before the shared reference is cleared. The next build().run()
        // creates a fresh instance.
        stop();
        application.unregisterActivityLifecycleCallbacks(activityLifecycleTracker);
        metadataExecutor.shutdown();
        instance = null;
    }

    /**
     * @return {@code true} if debug monitoring is started, otherwise returns {@code false}.
     */
    public boolean isStarted() {
        return engine.isStarted();
    }


    /**
     * Starts session.
     *
     * @see #isStarted()
     * @see #stop()
     */
    public void start() {
        // The store check applies to restarts too, not just to the initial launch.
        if (shouldStart()) {
            engine.start();
        }
    }

    /**
     * Performs suspension of session until next {@link #start()} call.
     *
     * @see #isStarted()
     * @see #start()
     */
    public void stop() {
        engine.stop();
    }

    public void setSessionUrlListener(SessionUrlListener sessionUrlListener) {
        this.sessionUrlListener = sessionUrlListener;
    }

    /**
     * True when the store check is off, or when the installer is not a store.
     */
    private boolean shouldStart() {
        return !checkStore || !storeChecker.isStoreInstall();
    }

    private void notifySessionUrl(SessionData session) {
        // Read once into a local, so a concurrent setSessionUrlListener(null) cannot cause a null
        // dereference between the check and the call.
        SessionUrlListener listener = sessionUrlListener;
        if (listener != null) {
            listener.onReceived(session.url);
        }
    }

    /**
     * Order matters: JSON encode, then compress, then optionally encrypt. LZ4 is the default
     * compressor; both LZ4 and Zstd are offered for decoding or selection.
     */
    private MessageCodec createMessageCodec(RequestRegistry requestRegistry,
                                            CryptoManager cryptoManager,
                                            DictionarySource dictionaryLoader,
                                            String encryptionKey) {
        Lz4Compressor lz4Compressor = new Lz4Compressor();
        List<Compressor> compressors = Arrays.asList(
                lz4Compressor,
                new ZstdCompressor(dictionaryLoader)
        );
        JsonMessageCodec jsonCodec = new JsonMessageCodec(requestRegistry);
        CompressingCodec codec = new CompressingCodec(jsonCodec, lz4Compressor, compressors);
        if (encryptionKey != null) {
            return new EncryptingCodec(codec, cryptoManager);
        } else {
            return codec;
        }
    }

    /**
     * Without a key, data is cached on disk. With a key, it is kept only in memory.
     */
    private CacheStorage createStorage(
            Application application, String encryptionKey) {
        if (encryptionKey == null) {
            return new DiskCacheStorage(application);
        } else {
            return new InMemoryCacheStorage();
        }
    }

    /**
     * Supplies the SDK public key for the session request only when encryption is enabled.
     */
    private static final class EncryptedKeyProvider implements SessionHttpService.KeyProvider {

        private final boolean enabled;

        private final CryptoManager cryptoManager;

        @Override
        public byte[] getEncryptedKey() {
            if (enabled) {
                return cryptoManager.provideEncryptedSDKCPublicKey();
            } else {
                // Null tells the session service that no encrypted key is sent.
                return null;
            }
        }

        private EncryptedKeyProvider(boolean enabled, CryptoManager cryptoManager) {
            this.enabled = enabled;
            this.cryptoManager = cryptoManager;
        }
    }
}
