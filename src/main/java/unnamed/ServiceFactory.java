package unnamed;

import com.google.android.libraries.performance.primes.PrimesApi;

import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;

import dagger.internal.Preconditions;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import com.google.android.clockwork.home.flags.FeatureFlags;

import com.google.android.clockwork.common.time.DefaultClock;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.CarrierConfigManager;
import android.view.accessibility.AccessibilityManager;

import androidx.wear.ambient.AmbientDelegate;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.api.common.complications.ComplicationInfo;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesFlagProvider;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.sysui.common.notification.config.StreamTheme;
import com.google.android.clockwork.sysui.common.notification.icons.BitmapCache;
import com.google.android.clockwork.wcs.complications.ComplicationJobService;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDatabase;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.Counters;
import com.google.android.clockwork.common.logging.clearcut.ClearcutLoggingEndpoint;
import com.google.android.clockwork.common.logging.clearcut.PlayServicesChecker;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.Wearable;
import com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientReader;
import com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientWriter;
import com.google.android.libraries.wear.common.communication.wearable.data.impl.LiveListenerRegisterableDataClient;
import com.google.android.libraries.wear.common.communication.wearable.node.LocalNodeIdProvider;
import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.manager.coroutine.ProtogenCoroutineDispatcher;
import com.google.android.libraries.wear.protogen.manager.impl.SettingManagerImpl;
import com.google.android.libraries.wear.protogen.manager.local.LocalSettingManager;
import com.google.android.libraries.wear.protogen.manager.local.SettingsDatabase;
import com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager;

import dagger.internal.SetFactory;
import java.util.Objects;
import java.util.Optional;

import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import javax.inject.Provider;

/**
 * A Provider that builds the binding chosen by a fixed index. This class keeps no cache: each
 * get() runs the chosen case again. Objects meant to be shared must be held by whatever wraps this
 * provider in the component.
 */
final class ServiceFactory implements Provider {
    private final AppComponent component;
    private final int index;

    /**
     * Builds bindings with indices 0–99. Any other index throws AssertionError carrying that
     * index.
     */
    private final Object createFirstGroup() {
        int index = this.index;
        switch (index) {
            case 0:
                // The delegate dependency is passed lazily, so it is built only when the service
                // first needs it.
                return AndroidModule.provideLazyService(DoubleCheck.lazy(this.component.delegateDependencyProvider));
            case 1:
                return AppModule.provideSyncState((SyncManager) this.component.syncManagerProvider.get());
            case 2:
                return AppModule.provideLogger((Context) this.component.contextProvider.get(), DoubleCheck.lazy(this.component.clearcutClientProvider), DoubleCheck.lazy(this.component.loggingDependencyProvider), AndroidModule.provideLoggingDefaults(), (Provider) this.component.supplierProvider.get());
            case 3:
                // Returns the value already held by the bootstrap module; nothing is created here.
                return ApplicationContextModule_ProvideContextFactory.provideContext(this.component.playServicesComponent);
            case 9:
                {
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    return new TileWrapper(syncManager);
                }
            case 20:
                return new PrimesClock();
            case 31:
                return AndroidModule.providePackageManager((Context) this.component.contextProvider.get());
            case 49:
                // Returns the delegate held by the shared HomeComponents binding, not a new
                // object.
                return ((HomeComponents) this.component.homeComponentsProvider.get()).delegate;
            // Only the loader dependency is wrapped with ScopedProviders.scoped; the rest are
            // passed as they are.
            case 97:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    TileConfigDatabase database;
                    // Before API 30 the database lives in normal credential-protected storage
                    // under the default context.
                    if (Build.VERSION.SDK_INT < 30) {
                        android.arch.persistence.room.RoomDatabase.Builder builder = android.arch.persistence.room.Room.databaseBuilder(context, TileConfigDatabase.class, "tile_config_db");
                        builder.addCallback(new DatabaseCallback());
                        database = (TileConfigDatabase) builder.build();
                    } else {
                        // From API 30 the database is kept in device-protected storage, which can
                        // be read before the user first unlocks. An existing file under the old
                        // location is moved there first, so the builder below opens the moved
                        // data.
                        Context context1 = context.createDeviceProtectedStorageContext();
                        // moveDatabaseFrom returns false when the move fails. The build goes ahead
                        // in device-protected storage anyway, so the old data is not used.
                        if (!context1.moveDatabaseFrom(context, "tile_config_db")) {
                            LogUtil.warn("Failed to move %s into device protected storage", "tile_config_db");
                        }
                        // The name must match the one in the move call and in the pre-30 branch,
                        // or earlier tile configuration would not be found.
                        android.arch.persistence.room.RoomDatabase.Builder builder = android.arch.persistence.room.Room.databaseBuilder(context1, TileConfigDatabase.class, "tile_config_db");
                        builder.addCallback(new DatabaseCallback());
                        database = (TileConfigDatabase) builder.build();
                    }
                    dagger.internal.Preconditions.checkNotNullFromProvides(database);
                    return database;
                }
            default:
                // Indices 100 and above never reach this method; get() routes them elsewhere.
                throw new AssertionError(index);
        }
    }

    /**
     * Builds bindings with indices 100–199. Any other index throws AssertionError carrying that
     * index.
     */
    private final Object createSecondGroup() {
        int index = this.index;
        // Stays null unless case 151 finds the package. That case then returns null as the version
        // name.
        String versionName = null;
        switch (index) {
            case 109:
                return AndroidModule.provideTileClock((Context) this.component.contextProvider.get());
            case 110:
                return AndroidModule.provideTileStorage((Context) this.component.contextProvider.get());
            case 114:
                {
                    TileWrapper refreshState = (TileWrapper) this.component.tileRefreshStateProvider.get();
                    PackageTracker packageTracker = (PackageTracker) this.component.packageTrackerProvider.get();
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    Shim shim = (Shim) this.component.tileShimProvider.get();
                    Provider2 refreshDependency = DoubleCheck.lazy(this.component.tileRefreshDependencyProvider)::get;
                    Context context = (Context) this.component.contextProvider.get();
                    InputState inputState = (InputState) this.component.inputStateProvider.get();
                    return new TileRefresher(refreshState, packageTracker, executors, refreshDependency);
                }
            case 118:
                {
                    PackageManager manager = (PackageManager) this.component.tilePackageManagerProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    Shim shim = (Shim) this.component.tileShimProvider.get();
                    return new PackageTracker(manager, elapsedTimes, shim);
                }
            case 119:
                return AppModule.provideConnectivity((ConnectivityState) this.component.connectivityStateProvider.get());
            case 140:
                {
                    PrimesThreadConfig threadConfig = (PrimesThreadConfig) this.component.primesThreadConfigProvider.get();
                    int poolSize = threadConfig.poolSize;
                    int priority = threadConfig.priority;
                    PriorityThreadFactory threadFactory = new PriorityThreadFactory(priority);
                    RejectionHandler rejectionHandler = new RejectionHandler();
                    // ScheduledThreadPoolExecutor keeps poolSize core threads created by
                    // PriorityThreadFactory at threadConfig.priority. Tasks refused by the
                    // executor go to RejectionHandler.
                    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(poolSize, threadFactory, rejectionHandler);
                    executor.setMaximumPoolSize(poolSize);
                    // The decorated executor is what callers receive. The raw
                    // ScheduledThreadPoolExecutor is not handed out from here.
                    ListeningScheduledExecutorService listeningExecutor = com.google.common.util.concurrent.MoreExecutors.listeningDecorator(executor);
                    dagger.internal.Preconditions.checkNotNullFromProvides(listeningExecutor);
                    return listeningExecutor;
                }
            case 142:
                return new PrimesThreadConfig();
            case 145:
                {
                    AppComponent component = this.component;
                    Provider3 transmitters = component.transmittersProvider::get;
                    Provider3 recorderFactory = component.recorderFactoryProvider::get;
                    Provider3 threadConfig = component.primesThreadConfigProvider::get;
                    Provider3 stamper = component.stamperProvider::get;
                    Provider3 optionalConfig = component.optionalConfigProvider::get;
                    Provider3 shutdown = component.shutdownProvider::get;
                    Provider3 sampler = component.samplerProvider::get;
                    Provider3 rateLimiter = component.rateLimiterProvider::get;
                    return new MetricDependencies(transmitters, recorderFactory, threadConfig, stamper, optionalConfig, shutdown, sampler, rateLimiter);
                }
            case 146:
                {
                    Provider2 recorderDependency = DoubleCheck.lazy(this.component.recorderDependencyProvider)::get;
                    return new MetricRecorderFactory(recorderDependency);
                }
            case 147:
                return java.util.Collections.singleton((MetricTransmitter) this.component.metricTransmitterProvider.get());
            case 148:
                return TransmitterFactory.create(this.component.transmitterConfig(), (ClearcutClient) this.component.clearcutClientProvider.get());
            case 149:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    com.google.common.base.Optional optionalConfig = (com.google.common.base.Optional) this.component.optionalConfigProvider.get();
                    String stampVersion = (String) this.component.versionNameProvider.get();
                    return new MetricStamper(context, optionalConfig, stampVersion);
                }
            case 150:
                return com.google.common.base.Optional.absent();
            case 151:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    try {
                        // Version name of this app's own package. Flags 0 request no extra package
                        // data.
                        versionName = packageManager.getPackageInfo(packageName, 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        ((com.google.common.flogger.GoogleLogger.Api) ((com.google.common.flogger.GoogleLogger.Api) ((com.google.common.flogger.GoogleLogger.Api) PrimesCoreMetricModule.logger.atSevere()).withCause(e))
                                .withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/core/PrimesCoreMetricDaggerModule",
                                "provideVersionName", 87, "PrimesCoreMetricDaggerModule.java"))
                                .log("Failed to get PackageInfo for: %s", packageName);
                    }
                    // Returns null when the package lookup failed. The failure is only logged, so
                    // consumers of the version name must accept null.
                    return versionName;
                }
            case 153:
                {
                    AppComponent component = this.component;
                    Provider3 deferredExecutor = component.deferredExecutorProvider::get;
                    Provider3 scheduledExecutor = component.scheduledExecutorProvider::get;
                    Executor executor;
                    // Only the chosen executor's provider is read here. The other executor is not
                    // built by this binding.
                    if (((PrimesThreadConfig) component.primesThreadConfigProvider.get()).deferred) {
                        executor = (Executor) deferredExecutor.get();
                    } else {
                        executor = (Executor) scheduledExecutor.get();
                    }
                    dagger.internal.Preconditions.checkNotNullFromProvides(executor);
                    return executor;
                }
            case 155:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    SamplingConfig samplingConfig = (SamplingConfig) this.component.samplingConfigProvider.get();
                    return new AppLifecycleTracker(context, samplingConfig);
                }
            case 156:
                {
                    Object o = this.component.samplingSourceProvider.get();
                    Object defaults = SamplingConfig.DEFAULT;
                    SamplingSource samplingSource = (SamplingSource) o;
                    return new SamplingConfig(samplingSource);
                }
            case 157:
                {
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.primesLifecycleProvider.get();
                    return new SamplingSource(lifecycleTracker);
                }
            case 158:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return new AppLifecycleTracker(context);
                }
            case 159:
                {
                    Random random = (Random) this.component.randomProvider.get();
                    SamplingRandom samplingRandom = (SamplingRandom) this.component.samplingRandomProvider.get();
                    PrimesClock clock = (PrimesClock) this.component.primesClockProvider.get();
                    return new RateLimiter(random, samplingRandom);
                }
            case 160:
                {
                    PrimesClock clock = (PrimesClock) this.component.primesClockProvider.get();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Seeded from elapsedRealtime, so two Random instances built in the same
                    // millisecond give the same sequence.
                    return new Random(elapsedRealtime);
                }
            case 161:
                // A clock override from clockOverrideProvider wins when it is non-null. Otherwise
                // a new PrimesClock is created on each call.
                return (PrimesClock) com.google.common.base.Optional.fromNullable((PrimesClock) this.component.clockOverrideProvider.get()).or(new PrimesClock());
            case 162:
                {
                    Random random = (Random) this.component.randomProvider.get();
                    return new SamplingRandom(random);
                }
            case 187:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    Executor executor = (Executor) this.component.primesExecutorProvider.get();
                    Provider2 crashDependency = DoubleCheck.lazy(this.component.crashDependencyProvider)::get;
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.lifecycleTrackerProvider.get();
                    SamplingRule samplingRule = this.component.samplingConfig();
                    Provider2 emptyLazy = DoubleCheck.lazy(EmptyProvider.INSTANCE)::get;
                    AppComponent component = this.component;
                    Provider3 crashListeners = component.crashListenersProvider::get;
                    Provider3 crashHandlers = component.crashHandlersProvider::get;
                    Provider3 crashOptions = component.crashOptionsProvider::get;
                    Object o = component.crashHandler();
                    Object defaults = CrashMetricService.DEFAULT;
                    TilesBackendDataController crashHandler = (TilesBackendDataController) o;
                    return new CrashMetricService(dependencies, context, executor, crashDependency, lifecycleTracker, samplingRule, emptyLazy, crashListeners, crashHandlers, crashOptions, crashHandler);
                }
            case 188:
                {
                    // Crash options come from optionalCrashConfigProvider when that field is
                    // non-null, otherwise from PrimesDefaults.crashDefaults.
                    CrashOptions crashOptions = (CrashOptions) ((Provider3) com.google.common.base.Optional.fromNullable(this.component.optionalCrashConfigProvider).or(PrimesDefaults.crashDefaults)).get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(crashOptions);
                    return crashOptions;
                }
            default:
                // Indices 200 and above never reach this method; get() routes them elsewhere.
                throw new AssertionError(index);
        }
    }

    /**
     * Builds bindings with indices 200–299. Any other index throws AssertionError carrying that
     * index.
     */
    private final Object createThirdGroup() {
        int index = this.index;
        // Timer sampling uses 2 windows unless the extended timer flag asks for 3.
        int defaultWindows = 2;
        // Shared by cases 268 and 278, which both return false.
        Boolean disabled = false;
        switch (index) {
            case 200:
                {
                    TimerOptionsBuilder builder = TimerOptions.newBuilder();
                    builder.setEnabled(SamplingFlags.INSTANCE.get().timerEnabled());
                    // timerExtended picks 3 sampling windows; otherwise defaultWindows (2) is
                    // used.
                    int windowCount = true == SamplingFlags.INSTANCE.get().timerExtended() ? 3 : defaultWindows;
                    com.google.common.collect.ImmutableList empty = com.google.common.collect.ImmutableList.of();
                    // The sampling window is wrapped with fromNullable, though it is never null
                    // here since it is freshly constructed.
                    builder.samplingWindow = com.google.common.base.Optional.fromNullable(new SamplingWindow(windowCount, 5, empty));
                    return builder.build();
                }
            case 201:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.lifecycleTrackerProvider.get();
                    Executor executor = (Executor) this.component.primesExecutorProvider.get();
                    Provider2 timerDependency = DoubleCheck.lazy(this.component.timerDependencyProvider)::get;
                    TimerSampler timerSampler = this.component.timerSampler();
                    Provider3 timerOptions = this.component.timerOptionsProvider::get;
                    return new TimerMetricService(dependencies, context, lifecycleTracker, executor, timerDependency, timerSampler, timerOptions);
                }
            case 202:
                {
                    // Timer options come from optionalTimerConfigProvider when that field is
                    // non-null, otherwise from PrimesDefaults.timerDefaults.
                    TimerOptions timerOptions = (TimerOptions) ((Provider3) com.google.common.base.Optional.fromNullable(this.component.optionalTimerConfigProvider).or(PrimesDefaults.timerDefaults)).get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(timerOptions);
                    return timerOptions;
                }
            case 203:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    PrimesFlagConfig flagConfig = TimerFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(flagConfig);
                    return flagConfig;
                }
            case 204:
                {
                    TraceOptionsBuilder builder = TraceOptions.newBuilder();
                    builder.setEnabled(SamplingFlags.INSTANCE.get().traceEnabled());
                    // The flag value is narrowed to int before it becomes the trace sample rate.
                    builder.setSampleRate((int) SamplingFlags.INSTANCE.get().traceSampleRate());
                    return builder.build();
                }
            case 205:
                {
                    StorageOptionsBuilder builder = StorageOptions.newBuilder();
                    builder.setEnabled(SamplingFlags.INSTANCE.get().storageEnabled());
                    // The flag value is narrowed to float before it becomes the storage sampling
                    // probability.
                    builder.setSamplingProbability((float) SamplingFlags.INSTANCE.get().storageSamplingProbability());
                    return builder.build();
                }
            case 206:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    ListeningScheduledExecutorService scheduledExecutor = (ListeningScheduledExecutorService) this.component.scheduledExecutorProvider.get();
                    Provider2 storageDependency = DoubleCheck.lazy(this.component.storageDependencyProvider)::get;
                    Provider2 storageOptionsDependency = DoubleCheck.lazy(this.component.storageOptionsDependencyProvider)::get;
                    AppComponent component = this.component;
                    Provider3 storageOptions = component.storageOptionsProvider::get;
                    SamplingRule samplingRule = component.samplingConfig();
                    return new StorageMetricService(dependencies, scheduledExecutor, storageDependency, storageOptionsDependency, storageOptions, samplingRule);
                }
            case 207:
                {
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    Provider3 sampleDefaults = PrimesDefaults.sampleDefaults;
                    absent.or(sampleDefaults);
                    // The value returned is always sampleDefaults.get().
                    return sampleDefaults.get();
                }
            case 208:
                {
                    // Storage options come from optionalStorageConfigProvider when that field is
                    // non-null, otherwise from PrimesDefaults.storageDefaults.
                    StorageOptions storageOptions = (StorageOptions) ((Provider3) com.google.common.base.Optional.fromNullable(this.component.optionalStorageConfigProvider).or(PrimesDefaults.storageDefaults)).get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(storageOptions);
                    return storageOptions;
                }
            case 209:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    PrimesFlagConfig flagConfig = StorageFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(flagConfig);
                    return flagConfig;
                }
            case 210:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    Executor executor = (Executor) this.component.primesExecutorProvider.get();
                    Provider2 traceDependency = DoubleCheck.lazy(this.component.traceDependencyProvider)::get;
                    AppComponent component = this.component;
                    Provider3 traceOptions = component.traceOptionsProvider::get;
                    SamplingRule samplingRule = component.samplingConfig();
                    return new TraceService(dependencies, executor, traceDependency, traceOptions, samplingRule);
                }
            case 211:
                {
                    // Trace options come from optionalTraceConfigProvider when that field is
                    // non-null, otherwise from PrimesDefaults.traceDefaults.
                    TraceOptions traceOptions = (TraceOptions) ((Provider3) com.google.common.base.Optional.fromNullable(this.component.optionalTraceConfigProvider).or(PrimesDefaults.traceDefaults)).get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(traceOptions);
                    return traceOptions;
                }
            case 212:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    PrimesFlagConfig flagConfig = TraceFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(flagConfig);
                    return flagConfig;
                }
            case 213:
                {
                    Object o = this.component.traceServiceProvider.get();
                    com.google.common.base.Optional optionalTrace = this.component.optionalTraceSupplier();
                    return new TraceServiceWrapper((TraceService) o, optionalTrace);
                }
            case 214:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    PrimesClock clock = (PrimesClock) this.component.primesClockProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    Object o = this.component.networkCollectorProvider.get();
                    ListeningScheduledExecutorService scheduledExecutor = (ListeningScheduledExecutorService) this.component.scheduledExecutorProvider.get();
                    Provider2 networkDependency = DoubleCheck.lazy(this.component.networkDependencyProvider)::get;
                    Object o1 = this.component.networkConfig();
                    PrimesThreadConfig threadConfig = (PrimesThreadConfig) this.component.primesThreadConfigProvider.get();
                    AppComponent component = this.component;
                    Provider3 networkOptions = component.networkOptionsProvider::get;
                    Executor executor = (Executor) component.primesExecutorProvider.get();
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    return new NetworkMetricService(dependencies, (NetworkCollector) o, scheduledExecutor, networkDependency, (NetworkConfig) o1, threadConfig, networkOptions, executor, absent);
                }
            case 215:
                {
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.lifecycleTrackerProvider.get();
                    ListeningScheduledExecutorService scheduledExecutor = (ListeningScheduledExecutorService) this.component.scheduledExecutorProvider.get();
                    Executor executor = (Executor) this.component.primesExecutorProvider.get();
                    Provider2 networkDependency = DoubleCheck.lazy(this.component.networkDependencyProvider)::get;
                    DoubleCheck.lazy(this.component.networkOptionsDependencyProvider);
                    return new NetworkCollector(lifecycleTracker, scheduledExecutor, executor, networkDependency);
                }
            case 216:
                {
                    // Network options come from optionalNetworkConfigProvider when that field is
                    // non-null, otherwise from PrimesDefaults.networkDefaults.
                    NetworkOptions networkOptions = (NetworkOptions) ((Provider3) com.google.common.base.Optional.fromNullable(this.component.optionalNetworkConfigProvider).or(PrimesDefaults.networkDefaults)).get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(networkOptions);
                    return networkOptions;
                }
            case 217:
                {
                    NetworkOptionsBuilder builder = NetworkOptions.newBuilder();
                    builder.setEnabled(SamplingFlags.INSTANCE.get().networkEnabled());
                    builder.setSampleRate((int) SamplingFlags.INSTANCE.get().networkSampleRate());
                    return builder.build();
                }
            case 218:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return NetworkFlags.INSTANCE.get().isEnabled(context);
                }
            case 219:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    PrimesFlagConfig flagConfig = NetworkFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(flagConfig);
                    return flagConfig;
                }
            case 220:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    ListeningScheduledExecutorService scheduledExecutor = (ListeningScheduledExecutorService) this.component.scheduledExecutorProvider.get();
                    Executor executor = (Executor) this.component.primesExecutorProvider.get();
                    Provider2 leakDependency = DoubleCheck.lazy(this.component.leakDependencyProvider)::get;
                    Provider3 leakOptions = this.component.leakOptionsProvider::get;
                    return new LeakMetricService(dependencies, scheduledExecutor, executor, leakDependency, leakOptions);
                }
            case 221:
                {
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    LeakOptions leakOptions = new LeakOptions(absent, absent);
                    absent.or(leakOptions);
                    // The same LeakOptions instance built on the line above is returned.
                    return leakOptions;
                }
            case 222:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    PrimesFlagConfig flagConfig = LeakFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(flagConfig);
                    return flagConfig;
                }
            case 223:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return LeakFlags.INSTANCE.get().isEnabled(context);
                }
            case 224:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return LeakFlags.INSTANCE.get().isTracingEnabled(context);
                }
            case 225:
                {
                    com.google.common.base.Optional.fromNullable(this.component.optionalCpuConfigProvider);
                    // The CPU config always comes from cpuConfigProvider; the value must be
                    // non-null.
                    CpuConfig cpuConfig = (CpuConfig) this.component.cpuConfigProvider.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(cpuConfig);
                    return cpuConfig;
                }
            case 226:
                {
                    com.google.common.base.Optional.fromNullable(this.component.optionalBatteryConfigProvider);
                    // The battery config always comes from batteryConfigProvider; the value must
                    // be non-null.
                    BatteryConfig batteryConfig = (BatteryConfig) this.component.batteryConfigProvider.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(batteryConfig);
                    return batteryConfig;
                }
            case 227:
                {
                    Executor executor = (Executor) this.component.primesExecutorProvider.get();
                    NetworkMetricService networkMetricService = (NetworkMetricService) this.component.networkMetricServiceProvider.get();
                    PrimesClock clock = (PrimesClock) this.component.primesClockProvider.get();
                    return new TimerConfig((byte[]) null);
                }
            case 228:
                {
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    Provider3 leakDefaults = PrimesDefaults.leakDefaults;
                    absent.or(leakDefaults);
                    // The value returned is always leakDefaults.get().
                    return leakDefaults.get();
                }
            case 229:
                {
                    com.google.common.base.Optional.fromNullable(this.component.optionalTimerConfigProvider);
                    // The timer config always comes from timerConfigProvider; the value must be
                    // non-null.
                    TimerConfig timerConfig = (TimerConfig) this.component.timerConfigProvider.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(timerConfig);
                    return timerConfig;
                }
            case 230:
                {
                    com.google.common.base.Optional.fromNullable(this.component.optionalTraceConfigProvider);
                    this.component.optionalTraceSupplier();
                    // Both this case and case 232 read traceConfigProvider. Here the value is cast
                    // to TraceConfig; in case 232 it is cast to TraceSampler.
                    TraceConfig traceConfig = (TraceConfig) this.component.traceConfigProvider.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(traceConfig);
                    return traceConfig;
                }
            case 231:
                {
                    com.google.common.base.Optional.fromNullable(this.component.optionalStorageConfigProvider);
                    // The storage config always comes from storageConfigProvider; the value must
                    // be non-null.
                    StorageConfig storageConfig = (StorageConfig) this.component.storageConfigProvider.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(storageConfig);
                    return storageConfig;
                }
            case 232:
                {
                    com.google.common.base.Optional.fromNullable(this.component.optionalTraceConfigProvider);
                    this.component.optionalTraceSupplier();
                    // Reads the same provider as case 230, so that provider's value must be usable
                    // as a TraceSampler as well as a TraceConfig.
                    TraceSampler traceSampler = (TraceSampler) this.component.traceConfigProvider.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(traceSampler);
                    return traceSampler;
                }
            case 233:
                {
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.lifecycleTrackerProvider.get();
                    AppComponent component = this.component;
                    return StreamModules.provideMetrics(lifecycleTracker, component.crashMetricsProvider, component.jankMetricsProvider, component.memoryMetricsProvider);
                }
            case 234:
                {
                    ImageImpl image = (ImageImpl) this.component.imageProvider.get();
                    Provider2 executorsLazy = DoubleCheck.lazy(this.component.executorsProvider)::get;
                    // Both StreamSource bindings share a class and differ by the last argument: 1
                    // here and 2 in case 243.
                    return new StreamSource(image, executorsLazy, 1);
                }
            case 235:
                {
                    AppComponent component = this.component;
                    Provider3 contextProvider = component.contextProvider::get;
                    Provider3 featureFlags = component.featureFlagsProvider::get;
                    Provider3 complicationInfo = component.complicationInfoProvider::get;
                    Provider3 tileOptions = component.tileOptionsProvider::get;
                    Provider3 imageDependency = ScopedProviders.scoped(component.imageDependencyProvider);
                    Provider3 imageOptions = this.component.imageOptionsProvider::get;
                    return new ImageImpl(contextProvider, featureFlags, complicationInfo, tileOptions, imageDependency, imageOptions, null);
                }
            case 236:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return (ComplicationInfo) ComplicationInfos.INSTANCE.get(context);
                }
            case 237:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return (WatchFaceStore) WatchFaceStores.INSTANCE.get(context);
                }
            case 238:
                return new StreamConnector((Context) this.component.contextProvider.get(), DoubleCheck.lazy(this.component.wearUtilsProvider), DoubleCheck.lazy(this.component.tileWrapperProvider), DoubleCheck.lazy(this.component.homeComponentsProvider));
            case 239:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    Provider2 phoneDependency = DoubleCheck.lazy(this.component.phoneDependencyProvider)::get;
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    HomeHelper alertHelper = (HomeHelper) this.component.alertHelperProvider.get();
                    Object o = this.component.alertSettingsProvider.get();
                    return new AlertManager(context, phoneDependency, syncManager, elapsedTimes, alertHelper, (AlertSettings) o);
                }
            case 240:
                // Same field as case 51, so both bindings resolve to the filter held by
                // StreamExtras.
                return ((StreamExtras) this.component.streamExtrasProvider.get()).filter;
            case 241:
                {
                    Object o = this.component.alertSettingsProvider.get();
                    return new HomeHelper((AlertSettings) o);
                }
            case 242:
                return new AlertSettings();
            case 243:
                {
                    Provider2 settingsStoreLazy = DoubleCheck.lazy(this.component.streamSettingsStoreProvider)::get;
                    Provider2 streamShimLazy = DoubleCheck.lazy(this.component.streamShimProvider)::get;
                    // Same class as case 234, built from the settings store and stream shim, with
                    // the last argument 2.
                    return new StreamSource(settingsStoreLazy, streamShimLazy, 2);
                }
            case 244:
                return new TilesBackendDataController((Context) this.component.contextProvider.get(), DoubleCheck.lazy(this.component.tileWrapperProvider), (ElapsedTimes) this.component.elapsedTimesProvider.get(),
                        (AmbientDelegate) this.component.ambientDelegateProvider.get());
            case 245:
                return new AmbientDelegate((Context) this.component.contextProvider.get(), null, null);
            case 246:
                return AppComponentFactory.provideAmbientStreamHelper((Context) this.component.contextProvider.get(), (SyncManager) this.component.syncManagerProvider.get(), (WatchStreamHelper) this.component.ambientStreamHelperProvider.get(), (ExecutorProvider) this.component.executorsProvider.get(),
                        (HomeHelper) this.component.ambientHelperProvider.get());
            case 247:
                return AppComponentFactory.provideAmbientState((Shim) this.component.ambientShimProvider.get(), (HomeComponents) this.component.homeComponentsProvider.get());
            case 248:
                return AppComponentFactory.provideAmbientDefaults();
            case 249:
                return AppComponentFactory.provideAmbientMode((Shim) this.component.ambientShimProvider.get(), (HomeComponents) this.component.homeComponentsProvider.get());
            case 250:
                return AppComponentFactory.provideAmbientController((Context) this.component.contextProvider.get(), (WatchStreamHelper) this.component.ambientStreamHelperProvider.get(), (HomeComponents) this.component.homeComponentsProvider.get(), (ExecutorProvider) this.component.executorsProvider.get(),
                        (ElapsedTimes) this.component.elapsedTimesProvider.get());
            case 251:
                return AppComponentFactory.provideTimeAware(this.component.timeSource());
            case 252:
                {
                    Provider2 stateDependency = DoubleCheck.lazy(this.component.stateDependencyProvider)::get;
                    Provider2 homeSettingsLazy = DoubleCheck.lazy(this.component.homeSettingsProvider)::get;
                    Provider2 wearUtilsLazy = DoubleCheck.lazy(this.component.wearUtilsProvider)::get;
                    Provider2 tileWrapperLazy = DoubleCheck.lazy(this.component.tileWrapperProvider)::get;
                    return new StreamStateHolder(stateDependency, homeSettingsLazy, wearUtilsLazy, tileWrapperLazy);
                }
            case 253:
                return AndroidModule.provideBluetoothState((Context) this.component.contextProvider.get());
            case 254:
                return AndroidModule.providePowerState((Context) this.component.contextProvider.get());
            case 255:
                return ComponentFactory4.provideComplicationInfoCache((ElapsedTimes) this.component.elapsedTimesProvider.get(), (Context) this.component.contextProvider.get(), (ComplicationInfoCache) this.component.complicationInfoCacheProvider.get(), (ComplicationInfo) this.component.complicationInfoProvider.get(),
                        this.component.streamChannels(), (FeatureFlags) this.component.featureFlagsProvider.get(), (SyncManager) this.component.syncManagerProvider.get());
            case 256:
                return AndroidModule.provideLocaleState((Context) this.component.contextProvider.get());
            case 257:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return new TileWrapper(context, null);
                }
            case 258:
                return AndroidModule.provideTimeZone();
            case 259:
                return new DeviceInfo((Context) this.component.contextProvider.get());
            case 260:
                {
                    // The launcher logging receiver's visits logger (binding260).
                    Context context = (Context) this.component.contextProvider.get();
                    return AppModule.provideVisitsLogger(context, AppModule.provideApplicationSyncManager(context));
                }
            case 261:
                {
                    Handler2 handler = this.component.controllerHandler();
                    Object o = this.component.controllerProvider.get();
                    Shim shim = (Shim) this.component.controllerShimProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    TilesBackendDataController controller = (TilesBackendDataController) o;
                    return new TileController(shim, handler, controller, elapsedTimes);
                }
            case 262:
                return AndroidModule.provideTelephonyState((Context) this.component.contextProvider.get());
            case 263:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    Shim shim = (Shim) this.component.tileShimProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    return new TilesBackendDataController(context, shim, elapsedTimes);
                }
            case 264:
                return AppComponentFactory.provideSystemInfo((SystemInfo) this.component.systemInfoProvider.get());
            case 265:
                return AppComponentFactory.provideControllerShim((Context) this.component.contextProvider.get(), (SyncManager) this.component.syncManagerProvider.get());
            case 266:
                return AppComponentFactory.provideComplicationNotifierState((ComplicationSource) this.component.complicationSourceProvider.get(), (ComplicationDataStore) this.component.complicationDataStoreProvider.get(), (ComplicationNotifier) this.component.complicationNotifierProvider.get());
            case 267:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    ComplicationDataStore dataStore = (ComplicationDataStore) this.component.complicationDataStoreProvider.get();
                    boolean notifierEnabled = this.component.isComplicationNotifierEnabled();
                    Provider3 tileOptions = this.component.tileOptionsProvider::get;
                    // dataStore.load() runs once here, so the notifier starts from the data
                    // present when it is created.
                    return new ComplicationNotifier(context, dataStore.load(), context.getPackageName(), WearUtils.resolvePackageName(context), notifierEnabled, tileOptions);
                }
            case 268:
                return disabled;
            case 269:
                // The battery saver toggle receiver's preferences (binding269), as
                // ModuleFactory.getBatterySaverPrefs opens them.
                return HomePrefsMigrations.openMigratingPreferences((Context) this.component.contextProvider.get(), "battery_saver_prefs");
            case 270:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return (ComplicationMonitor) ComplicationMonitor.INSTANCE.get(context);
                }
            case 271:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return new OverlayController(context);
                }
            case 272:
                return ((FeatureFlags) this.component.featureFlagsProvider.get()).getVariant();
            case 273:
                return this.component.flagSnapshot().value();
            case 274:
                return ConfigDefaults.streamFlag();
            case 275:
                return ConfigDefaults.overviewFlag();
            case 276:
                return ConfigDefaults.carouselFlag();
            case 277:
                return ConfigDefaults.launcherFlag();
            case 278:
                return disabled;
            case 279:
                return 20L;
            case 280:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    BatteryStatusManager statusManager = new BatteryStatusManager(context);
                    if (BatteryStatusManager.USE_BATTERY_SAVER_SETTING) {
                        BatterySaverObserver observer = new BatterySaverObserver(statusManager, new Handler(Looper.getMainLooper()));
                        // The observer only fires on later changes, so updatePowerSaveMode is
                        // called right after registering to load the current value.
                        statusManager.context.getContentResolver()
                                .registerContentObserver(Settings.Global.getUriFor("battery_saver_mode"), false, observer);
                        statusManager.updatePowerSaveMode();
                    } else {
                        // POWER_SAVE_MODE_CHANGED is not sticky, so registering returns nothing
                        // useful. The current mode is read directly on the next line to seed
                        // powerSaveMode before any battery update uses it.
                        statusManager.context.registerReceiver(statusManager.receiver, new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"));
                        statusManager.powerSaveMode = statusManager.powerManager.isPowerSaveMode();
                    }
                    // BATTERY_CHANGED is a sticky broadcast, so registerReceiver returns the last
                    // battery intent right away. Power-save mode is set up first so that this
                    // first update and its log line see the right mode.
                    Intent intent = statusManager.context.registerReceiver(statusManager.receiver,
                            new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    // A null sticky intent means no battery state is known yet;
                    // updateWithoutBattery fills in state without it.
                    if (intent != null) {
                        LogUtil.debugFormat("BatteryStatusManager",
                                "Updating from battery sticky broadcast: %s, in power saver mode=%b", intent, statusManager.powerSaveMode);
                        statusManager.updateFromBattery(intent);
                    } else {
                        statusManager.updateWithoutBattery();
                    }
                    // DOCK_EVENT is also sticky. A null result means no dock event has been
                    // broadcast, and dock state is left as is.
                    Intent intent1 = statusManager.context.registerReceiver(statusManager.receiver,
                            new IntentFilter("android.intent.action.DOCK_EVENT"));
                    if (intent1 != null) {
                        LogUtil.debugFormat("BatteryStatusManager", "Updating from docked sticky broadcast: %s", intent1);
                        statusManager.updateFromDock(intent1);
                    }
                    // POWER_CONNECTED and POWER_DISCONNECTED are not sticky, so their return
                    // values are ignored. Only changes after this point arrive through the
                    // receiver.
                    statusManager.context.registerReceiver(statusManager.receiver, new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED"));
                    statusManager.context.registerReceiver(statusManager.receiver, new IntentFilter("android.intent.action.ACTION_POWER_DISCONNECTED"));
                    // The starting connection state is taken from the same battery sticky intent,
                    // after the connect and disconnect receivers are in place. Any later change
                    // then reaches the receiver and is not lost between the read and the
                    // registration.
                    if (intent != null) {
                        boolean connected;
                        // The "plugged" extra is a bit set of BatteryManager plug types (AC 1, USB
                        // 2, wireless 4). Masking with 7 counts any of those as connected. For
                        // example, plugged=2 gives 2&7=2, so connected; plugged=0 gives not
                        // connected. A value with only bits above 7 set, such as 8, also counts as
                        // not connected.
                        if ((intent.getIntExtra("plugged", 0) & 7) != 0) {
                            connected = true;
                        } else {
                            connected = false;
                        }
                        LogUtil.debugFormat("BatteryStatusManager", "Updating from sticky broadcast: connected=%b", connected);
                        statusManager.setConnected(connected);
                    }
                    return statusManager;
                }
            case 281:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // Both executors are looked up through ExecutorsHolder on this context, not
                    // through executorsProvider.
                    return new WatchStreamHelper(context.getContentResolver(), ((ExecutorProvider) ExecutorsHolder.INSTANCE.require(context)).primaryExecutor(),
                            ((ExecutorProvider) ExecutorsHolder.INSTANCE.require(context)).secondaryExecutor());
                }
            case 282:
                {
                    CarrierConfigManager manager = (CarrierConfigManager) this.component.carrierConfigManagerProvider.get();
                    return new CarrierInfo(manager);
                }
            case 283:
                {
                    // getSystemService can return null. The manager is checked before it is
                    // returned.
                    CarrierConfigManager systemService = ((Context) this.component.contextProvider.get())
                            .getSystemService(CarrierConfigManager.class);
                    dagger.internal.Preconditions.checkNotNullFromProvides(systemService);
                    return systemService;
                }
            case 284:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    DoubleCheck.lazy(this.component.carrierDependencyProvider);
                    Provider2 phoneDependency = DoubleCheck.lazy(this.component.phoneDependencyProvider)::get;
                    Provider2 streamControllerLazy = DoubleCheck.lazy(this.component.streamControllerProvider)::get;
                    Provider2 featureAccessorLazy = DoubleCheck.lazy(this.component.featureAccessorProvider)::get;
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    return new PhoneState(context, phoneDependency, streamControllerLazy, featureAccessorLazy, executors);
                }
            case 285:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return new DockState(context);
                }
            case 286:
                {
                    AppComponent component;
                    return new VoiceManager((ElapsedTimes) this.component.elapsedTimesProvider.get(), (component = this.component).voiceDependencyProvider, (HomeHelper) component.voiceHelperProvider.get(), DoubleCheck.lazy(this.component.voiceOptionsProvider),
                            (VoiceController) this.component.voiceControllerProvider.get(), (ExecutorProvider) this.component.executorsProvider.get());
                }
            case 287:
                return ConfigDefaults.settingsFlag();
            case 288:
                return ComponentFactory4.provideFeedbackFlags(this.component.feedbackOptions(), this.component.feedbackFlags());
            case 289:
                return ComponentFactory4.provideVoiceOptions((Context) this.component.contextProvider.get(), this.component.voiceOptions());
            case 290:
                return AppComponentFactory.provideAccessibilityShim((Context) this.component.contextProvider.get());
            case 291:
                {
                    Shim shim = (Shim) this.component.accessibilityShimProvider.get();
                    AccessibilityManager manager = (AccessibilityManager) this.component.accessibilityManagerProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    BatteryStatusManager statusManager = (BatteryStatusManager) this.component.batteryStatusManagerProvider.get();
                    HomeHelper voiceHelper = (HomeHelper) this.component.voiceHelperProvider.get();
                    VoiceController voiceController = new VoiceController(shim, manager, elapsedTimes, voiceHelper);
                    // The controller is registered as a battery status listener when it is built.
                    // Each call of this binding adds another listener to the status manager.
                    statusManager.addListener(voiceController);
                    return voiceController;
                }
            case 292:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return new Shim(context);
                }
            case 293:
                {
                    // getSystemService can return null. The manager is checked before it is
                    // returned.
                    AccessibilityManager systemService = ((Context) this.component.contextProvider.get())
                            .getSystemService(AccessibilityManager.class);
                    dagger.internal.Preconditions.checkNotNullFromProvides(systemService);
                    return systemService;
                }
            case 294:
                return new HomeHelper((byte[]) null);
            case 295:
                {
                    // The service is looked up by the "activity" name; a null result selects the
                    // default cache size below.
                    ActivityManager systemService = (ActivityManager) ((Context) this.component.contextProvider.get())
                            .getSystemService("activity");
                    int cacheSize;
                    if (systemService != null) {
                        // The memory class is in megabytes; the cache size is in bytes like the default below.
                        cacheSize = systemService.getMemoryClass() * 1024 * 1024 / 8;
                        LogUtil.infoFormat("StreamConfig", "Setting bitmap cache size to: %s", cacheSize);
                    } else {
                        // With no ActivityManager the cache falls back to 8388608 bytes, which is
                        // 8 MiB.
                        LogUtil.infoFormat("StreamConfig", "Using default bitmap cache size: %s", 8388608);
                        cacheSize = 8388608;
                    }
                    return new BitmapCache(cacheSize);
                }
            case 296:
                return AppComponentFactory.provideAccessibilityState((Context) this.component.contextProvider.get());
            case 297:
                return new ConfigDefaults();
            case 298:
                {
                    AccessibilityHelper accessibilityHelper = (AccessibilityHelper) this.component.accessibilityHelperProvider.get();
                    return new Shim(accessibilityHelper);
                }
            case 299:
                return 1;
            default:
                // Indices from 300 up never reach this method; get() handles them itself.
                throw new AssertionError(index);
        }
    }

    @Override
    public final Object get() {
        // Indices are grouped by hundreds. 0–99, 100–199 and 200–299 go to the three create
        // methods, and 300 and above are handled inline below. A negative index gives index/100 =
        // 0 and ends in createFirstGroup's AssertionError. An index above 375 ends in the
        // AssertionError below.
        int index = this.index;
        // Bindings are split into groups of a hundred indices each.
        switch (index / 100) {
            case 0:
                return createFirstGroup();
            case 2:
                return createThirdGroup();
            default:
                {
                    // Preset so that raw value 2 can simply break out of the switch below.
                    // Null-cursor and default paths overwrite it.
                    int osType = 2;
                    boolean enabled = true;
                    int rawOsType = 0;
                    Object result;
                    switch (index) {
                        case 300:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                Provider2 feedbackDependency = DoubleCheck.lazy(this.component.feedbackDependencyProvider)::get;
                                // The feedback name flag must be non-null; it is checked before
                                // the manager is built.
                                String feedbackName = (String) FlagValues.feedbackName.get();
                                dagger.internal.Preconditions.checkNotNullFromProvides(feedbackName);
                                FeedbackHelper feedbackHelper = (FeedbackHelper) this.component.feedbackHelperProvider.get();
                                // The result is stored and returned after the switch, like every
                                // case from 300 onward.
                                result = new FeedbackManager(context, feedbackDependency, feedbackName, feedbackHelper);
                                break;
                            }
                        case 301:
                            {
                                StreamSettingsStore settingsStore = (StreamSettingsStore) this.component.streamSettingsStoreProvider.get();
                                Shim shim = (Shim) this.component.streamShimProvider.get();
                                ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                                result = new WatchStreamHelper(settingsStore, shim, executors);
                                break;
                            }
                        case 302:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                FeedbackSettings feedbackSettings = this.component.feedbackSettings();
                                result = new FeedbackHelper(feedbackSettings, context);
                                break;
                            }
                        case 303:
                            result = new ConfigDefaults();
                            break;
                        case 304:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                                PhoneState phoneState = (PhoneState) this.component.phoneStateProvider.get();
                                BitmapCache bitmapCache = (BitmapCache) this.component.bitmapCacheProvider.get();
                                result = new MetricDependencies(context, executors, bitmapCache);
                                break;
                            }
                        case 305:
                            {
                                UsageTracker usageTracker = (UsageTracker) this.component.usageTrackerProvider.get();
                                ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                                result = new HomeHelper(usageTracker, executors);
                                break;
                            }
                        case 306:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                ListeningExecutor listeningExecutor = ((ExecutorProvider) this.component.executorsProvider.get()).listeningExecutor();
                                result = new UsageTracker(context, listeningExecutor);
                                break;
                            }
                        case 307:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                                result = new LauncherState(context, executors);
                                break;
                            }
                        case 308:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                Provider2 chargingDependency = DoubleCheck.lazy(this.component.chargingDependencyProvider)::get;
                                AppComponent component = this.component;
                                Provider3 callDependency = component.callDependencyProvider::get;
                                Provider3 callOptions = component.callOptionsProvider::get;
                                Provider3 callSettings = component.callSettingsProvider::get;
                                Provider2 phoneDependency = DoubleCheck.lazy(component.phoneDependencyProvider)::get;
                                CallRules callRules = (CallRules) this.component.callRulesProvider.get();
                                VoiceController voiceController = (VoiceController) this.component.voiceControllerProvider.get();
                                CallQueue callQueue = (CallQueue) this.component.callQueueProvider.get();
                                result = new CallManager(context, chargingDependency, callDependency, callOptions, callSettings, phoneDependency, callRules, voiceController, callQueue);
                                break;
                            }
                        case 309:
                            // The flag value is unboxed to an int before it is returned.
                            result = ((Integer) FlagValues.callLimit.get()).intValue();
                            break;
                        case 310:
                            result = ((Integer) FlagValues.callRetryLimit.get()).intValue();
                            break;
                        case 311:
                            result = ((Integer) FlagValues.callQueueLimit.get()).intValue();
                            break;
                        case 312:
                            {
                                ConfigDefaults callFlags = (ConfigDefaults) this.component.callFlagsProvider.get();
                                CallBuilder callBuilder = this.component.callBuilder();
                                result = new CallRules(callBuilder);
                                break;
                            }
                        case 313:
                            result = new ConfigDefaults();
                            break;
                        case 314:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                Provider2 accessibilityHelperLazy = DoubleCheck.lazy(this.component.accessibilityHelperProvider)::get;
                                CallBuilder callBuilder = this.component.callBuilder();
                                AppComponent component = this.component;
                                Provider3 callListeners = component.callListenersProvider::get;
                                Provider2 phoneDependency = DoubleCheck.lazy(component.phoneDependencyProvider)::get;
                                CallRules callRules = (CallRules) this.component.callRulesProvider.get();
                                CarrierInfo carrierInfo = (CarrierInfo) this.component.carrierInfoProvider.get();
                                result = new CallQueue(context, accessibilityHelperLazy, callBuilder, callListeners, phoneDependency, callRules, carrierInfo);
                                break;
                            }
                        case 315:
                            result = ((Integer) FlagValues.callListLimit.get()).intValue();
                            break;
                        case 316:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = new CarrierInfo(context, null);
                                break;
                            }
                        case 317:
                            {
                                DataClient dataClient = this.component.streamDataClient();
                                AppComponent component = this.component;
                                Provider3 launcherDependency = component.launcherDependencyProvider::get;
                                ExecutorProvider executors = (ExecutorProvider) component.executorsProvider.get();
                                result = new LauncherController(dataClient, launcherDependency, executors);
                                break;
                            }
                        case 318:
                            {
                                // Reads the paired device's OS type and maps it to 1, 2 or 3 (0 when unavailable).
                                Context context = (Context) this.component.contextProvider.get();
                                Intrinsics.checkNotNullParameter(context, "context");
                                l2: {
                                    // Up to API 28 the value comes from the SettingsContract
                                    // table; newer releases read the Global setting instead.
                                    if (Build.VERSION.SDK_INT <= 28) {
                                        Cursor cursor = context.getContentResolver()
                                                .query(SettingsContract.CONTENT_URI, null, null, null, null);
                                        if (cursor == null) {
                                            osType = 0;
                                            break l2;
                                        }
                                        l3: {
                                            try {
                                                // Rows are read until the call below returns true
                                                // for the row's first column. The value is then
                                                // taken from column 1 of that row. If no row
                                                // matches, the loop leaves through break l3 with
                                                // rawOsType still 0.
                                                do {
                                                    if (!cursor.moveToNext()) {
                                                        break l3;
                                                    }
                                                } while (!AmbientLifecycleObserverKt.m("bluetooth_mode",
                                                        cursor.getString(0)));
                                                rawOsType = cursor.getInt(1);
                                            } catch (Throwable e) {
                                                try {
                                                    throw e;
                                                } finally {
                                                    kotlin.io.CloseableKt.closeFinally(cursor, e);
                                                }
                                            }
                                        }
                                        // Normal path, including the case where no row matched.
                                        // The cursor is closed with no pending throwable.
                                        kotlin.io.CloseableKt.closeFinally(cursor, null);
                                    } else {
                                        // A missing setting reads as 0, which maps to 3 below, not
                                        // to 0.
                                        rawOsType = Settings.Global.getInt(context.getContentResolver(),
                                                "paired_device_os_type", 0);
                                    }
                                    // 1 maps to 1. 2 keeps the preset osType of 2. Any other raw
                                    // value, including 0 and unknown future values, maps to 3.
                                    switch (rawOsType) {
                                        case 1:
                                            osType = 1;
                                            break;
                                        case 2:
                                            break;
                                        default:
                                            osType = 3;
                                            break;
                                    }
                                }
                                result = osType;
                                break;
                            }
                        case 319:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = (ChargingState) ChargingState.INSTANCE.get(context);
                                break;
                            }
                        case 320:
                            result = SystemTimes.INSTANCE;
                            break;
                        case 321:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = (SharedPreferences) PreferenceStores.INSTANCE.get(context);
                                break;
                            }
                        case 322:
                            {
                                SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                                result = new Shim(syncManager);
                                break;
                            }
                        case 323:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = (DisplayInfo) DisplayInfo.INSTANCE.get(context);
                                break;
                            }
                        case 324:
                            // Mode 2 gives true, since enabled is always true; every other mode
                            // gives false.
                            result = ScreenModes.getMode((Context) this.component.contextProvider.get()) != 2 ? false : enabled;
                            break;
                        case 325:
                            result = ((Context) this.component.contextProvider.get()).getResources();
                            dagger.internal.Preconditions.checkNotNullFromProvides(result);
                            break;
                        case 326:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = new ErrorReporter(context);
                                break;
                            }
                        case 327:
                            result = new Shim((boolean[]) null);
                            break;
                        case 328:
                            {
                                TileRefresher tileRefresher = (TileRefresher) this.component.tileRefresherProvider.get();
                                ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                                Shim shim = (Shim) this.component.tileShimProvider.get();
                                AccessibilityLayout accessibilityLayout = (AccessibilityLayout) this.component.accessibilityLayoutProvider.get();
                                AccessibilityManager manager = (AccessibilityManager) this.component.accessibilityManagerProvider.get();
                                AppComponent component = this.component;
                                Provider3 accessibilityOptions = component.accessibilityOptionsProvider::get;
                                Provider2 refreshDependency = DoubleCheck.lazy(component.tileRefreshDependencyProvider)::get;
                                result = new TilePresenter(tileRefresher, elapsedTimes, shim, accessibilityLayout, manager, accessibilityOptions, refreshDependency);
                                break;
                            }
                        case 329:
                            {
                                SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                                ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                                result = new AccessibilityLayout(syncManager, elapsedTimes);
                                break;
                            }
                        case 330:
                            result = ((Integer) FlagValues.accessibilityLimit.get()).intValue();
                            break;
                        case 331:
                            {
                                // The resource default is read on every call, even when the
                                // override flag makes it unused.
                                boolean defaultValue = ((Context) this.component.contextProvider.get()).getResources().getBoolean(2131034129);
                                // When overrideAmbient is set, the ambientEnabled flag decides.
                                // Otherwise the resource default decides.
                                result = ((Boolean) FlagValues.overrideAmbient.get()).booleanValue() ? ((Boolean) FlagValues.ambientEnabled.get()).booleanValue() : defaultValue;
                                break;
                            }
                        case 332:
                            {
                                PrimesInitializer initializer = PrimesInitializer.create();
                                result = new Shim(initializer);
                                break;
                            }
                        case 333:
                            result = LauncherModule.provideLauncher((Context) this.component.contextProvider.get());
                            break;
                        case 334:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                FeatureFlags featureFlags = (FeatureFlags) this.component.featureFlagsProvider.get();
                                DeviceModeMonitor deviceMode = (DeviceModeMonitor) this.component.deviceModeProvider.get();
                                result = new ComplicationEditor(context, featureFlags, deviceMode);
                                break;
                            }
                        case 335:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                Provider2 featureFlagsLazy = DoubleCheck.lazy(this.component.featureFlagsProvider)::get;
                                result = new DeviceModeMonitor(context, featureFlagsLazy);
                                break;
                            }
                        case 336:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = new MultiTargetHolder(context);
                                break;
                            }
                        case 337:
                            // The preferences name identifies the stored data. Renaming it starts
                            // from empty preferences.
                            result = PreferenceFiles.openPreferences((Context) this.component.contextProvider.get(), "launcherprefs");
                            break;
                        case 338:
                            {
                                Looper mainLooper = ((Context) this.component.contextProvider.get()).getMainLooper();
                                result = new Handler(mainLooper);
                                break;
                            }
                        case 339:
                            // The preferences name identifies the stored data. Renaming it starts
                            // from empty preferences.
                            result = PreferenceFiles.openPreferences((Context) this.component.contextProvider.get(), "favprefs");
                            break;
                        case 340:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                AppComponent component = this.component;
                                Provider3 favoritesDependency = component.favoritesDependencyProvider::get;
                                SharedPreferences preferences = (SharedPreferences) component.favoritesPreferencesProvider.get();
                                result = new WatchStreamHelper(favoritesDependency, preferences);
                                break;
                            }
                        case 341:
                            result = ((ComplicationInfo) this.component.complicationInfoProvider.get()).watchFaceList();
                            break;
                        case 342:
                            {
                                DisplayInfo displayInfo = (DisplayInfo) this.component.displayInfoProvider.get();
                                int width = displayInfo.width;
                                int height = displayInfo.height;
                                result = new ScreenSize(width, height);
                                break;
                            }
                        case 343:
                            // The preferences name identifies the stored data. Renaming it starts
                            // from empty preferences.
                            result = PreferenceFiles.openPreferences((Context) this.component.contextProvider.get(), "com.google.android.clockwork.home_preferences");
                            break;
                        case 344:
                            // The preferences name identifies the stored data. Renaming it starts
                            // from empty preferences.
                            result = PreferenceFiles.openPreferences((Context) this.component.contextProvider.get(), "WatchFaceFavorites");
                            break;
                        case 345:
                            result = ((ComplicationInfo) this.component.complicationInfoProvider.get()).pinnedList();
                            break;
                        case 346:
                            result = ((FeatureFlags) this.component.featureFlagsProvider.get()).isEnabled();
                            break;
                        case 347:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = new TileWrapper(context, (byte[]) null, (byte[]) null, (byte[]) null);
                                break;
                            }
                        case 348:
                            result = this.component.settingsSnapshot().value();
                            break;
                        case 349:
                            result = ((ComplicationInfo) this.component.complicationInfoProvider.get()).recentList();
                            break;
                        case 350:
                            result = new StateStore();
                            break;
                        case 351:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                                result = new Shim(context, executors, null);
                                break;
                            }
                        case 352:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                                result = new Shim(context, executors);
                                break;
                            }
                        case 353:
                            {
                                Vibrator vibrator = (Vibrator) this.component.vibratorProvider.get();
                                result = new ServiceHelper(vibrator);
                                break;
                            }
                        case 354:
                            result = new TileWrapper((byte[]) null, (byte[]) null);
                            break;
                        case 355:
                            result = ((Integer) FlagValues.watchFaceLimit.get()).intValue();
                            break;
                        case 356:
                            result = new CallDefaults();
                            break;
                        case 357:
                            {
                                SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                                result = new Shim(syncManager);
                                break;
                            }
                        case 358:
                            {
                                SharedPreferences preferences = (SharedPreferences) this.component.complicationPreferencesProvider.get();
                                result = new TileWrapper(preferences);
                                break;
                            }
                        case 359:
                            result = new ClockFormat(null);
                            break;
                        case 360:
                            result = new WearUtils();
                            break;
                        case 361:
                            {
                                FeatureInfo featureInfo = (FeatureInfo) this.component.featureInfoProvider.get();
                                FeatureAccessor featureAccessor = (FeatureAccessor) this.component.featureAccessorProvider.get();
                                result = new FeatureConfig(featureInfo, featureAccessor);
                                break;
                            }
                        case 362:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = new LauncherPreferences(context);
                                break;
                            }
                        case 363:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                TileWrapper tileWrapper = (TileWrapper) this.component.tileWrapperProvider.get();
                                result = new StreamTheme(context, tileWrapper);
                                break;
                            }
                        case 364:
                            {
                                Shim shim = (Shim) this.component.streamShimProvider.get();
                                result = new WatchStreamHelper(shim);
                                break;
                            }
                        case 365:
                            result = LauncherDefaults.INSTANCE;
                            break;
                        case 366:
                            {
                                Provider3 streamController = this.component.streamControllerProvider::get;
                                result = new StreamControllerHandle(streamController, 1);
                                break;
                            }
                        case 367:
                            {
                                PackageTracker packageTracker = (PackageTracker) this.component.packageTrackerProvider.get();
                                result = new TileWrapper(packageTracker);
                                break;
                            }
                        case 368:
                            result = false;
                            break;
                        case 369:
                            {
                                boolean booleanValue = (Boolean) this.component.complicationFlagProvider.get();
                                FeatureFlags featureFlags = (FeatureFlags) this.component.featureFlagsProvider.get();
                                Provider2 pickerLazy = DoubleCheck.lazy(this.component.watchFacePickerProvider)::get;
                                Provider2 carouselLazy = DoubleCheck.lazy(this.component.watchFaceCarouselProvider)::get;
                                // With the feature flag on, an EmptyWatchFacePicker is used
                                // regardless of the complication flag. Otherwise the complication
                                // flag picks the carousel over the plain picker. Both are reached
                                // through lazy handles, so only the one chosen is ever fetched
                                // here.
                                if (featureFlags.isEnabled()) {
                                    result = new EmptyWatchFacePicker();
                                } else {
                                    result = (WatchFacePicker) (booleanValue ? carouselLazy.get() : pickerLazy.get());
                                }
                                // Both lazy paths are cast to WatchFacePicker, and the chosen
                                // picker is checked to be non-null.
                                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                                break;
                            }
                        case 370:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                AppComponent component = this.component;
                                Provider3 watchFaceDependency = component.watchFaceDependencyProvider::get;
                                Provider2 loaderDependency = DoubleCheck.lazy(component.watchFaceLoaderDependencyProvider)::get;
                                Provider3 watchFaceListeners = this.component.watchFaceListenersProvider::get;
                                result = new WatchFaceLoader(context, watchFaceDependency, loaderDependency, watchFaceListeners);
                                break;
                            }
                        case 371:
                            {
                                Shim shim = (Shim) this.component.tileShimProvider.get();
                                result = new Shim(shim, (char[]) null);
                                break;
                            }
                        case 372:
                            {
                                AppComponent component = this.component;
                                Provider3 contextProvider = component.contextProvider::get;
                                Provider3 phoneOptions = component.phoneOptionsProvider::get;
                                Provider3 watchFaceOptions = component.watchFaceOptionsProvider::get;
                                Provider3 watchFaceDependency = component.watchFaceDependencyProvider::get;
                                Provider3 loaderDependency = ScopedProviders.scoped(component.watchFaceLoaderDependencyProvider);
                                AppComponent appComponent = this.component;
                                Provider3 executors = appComponent.executorsProvider::get;
                                Provider3 phoneState = appComponent.phoneStateProvider::get;
                                result = new WatchFaceRepository(contextProvider, phoneOptions, watchFaceOptions, watchFaceDependency, loaderDependency, executors, phoneState, null);
                                break;
                            }
                        case 373:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = new WatchFaceCache(context);
                                break;
                            }
                        case 374:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                TileCache tileCache = this.component.tileCache();
                                ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                                TileManager tileManager = (TileManager) this.component.tileManagerProvider.get();
                                ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                                result = new ImageImpl(context, tileCache, executors, tileManager, elapsedTimes);
                                break;
                            }
                        case 375:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                TilesBackendDataController controller = (TilesBackendDataController) this.component.tilesBackendDataControllerProvider.get();
                                DoubleCheck.lazy(this.component.complicationDependencyProvider);
                                DoubleCheck.lazy(this.component.featureFlagsProvider);
                                DoubleCheck.lazy(this.component.complicationInfoCacheProvider);
                                ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                                result = new StreamSettingsWatcher(context, executors);
                                break;
                            }
                        default:
                            throw new AssertionError(index);
                    }
                    // Every case from 300 onward leaves its value in result and breaks out to this
                    // single return.
                    return result;
                }
        }
    }

    /**
     * The index is fixed for the life of the instance. It must lie in 0–375, or get() throws
     * AssertionError.
     */
    public ServiceFactory(AppComponent component, int index) {
        this.component = component;
        this.index = index;
    }
}
