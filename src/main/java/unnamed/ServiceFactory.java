/*
 * Builds each object that the dependency component hands out, choosing which one by the integer
 * index fixed at construction. get() divides the index by 100 to pick a group method for 0–99,
 * 100–199 or 200–299, and switches inline on indices from 300 up. Each group then switches on the
 * exact index and throws AssertionError carrying it when no case matches. Every case takes its
 * inputs from provider fields on the shared AppComponent, so build order follows those nested
 * get() calls rather than anything in this class. Results come back as Object through the raw
 * Provider type, and callers cast them.
 */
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
 * provider in the component. Cases whose bindings nothing reads stand in ServiceFactoryOrphans (out
 * of the build); their indices end in AssertionError here.
 */
final class ServiceFactory implements Provider {
    /**
     * The component whose provider fields every case reads. Each case calls get() on those
     * providers while it builds, so their own caching or scoping decides whether a dependency is
     * shared or made fresh.
     */
    private final AppComponent component;
    /**
     * Fixed when the provider is made, so each instance only ever runs one case of the switches
     * below.
     */
    private final int index;

    /**
     * Builds bindings numbered 0 to 99. Only indices 0 and 3 have cases; any other index in that
     * range throws AssertionError carrying the index.
     */
    private final Object createFirstGroup() {
        int index = this.index;
        switch (index) {
            case 0:
                {
                    // The safe service starter. The event logger it counts swallowed starts on is
                    // passed lazily, so it is built only when the service first needs it.
                    Provider eventLogger = () -> new MultiTargetHolder((SyncManager) this.component.syncManagerProvider.get());
                    // DoubleCheck.lazy wraps the lambda once here, so the holder is built on the
                    // first call through the method reference and reused after that. A fresh lazy
                    // is made on every get() of this provider, so two starters built from index 0
                    // do not share one holder.
                    return new Shim((Provider2) DoubleCheck.lazy(eventLogger)::get);
                }
            case 3:
                // Hands out the application context held by the component's module field, through
                // Hilt's generated factory method.
                return ApplicationContextModule_ProvideContextFactory.provideContext(this.component.playServicesComponent);
            default:
                throw new AssertionError(index);
        }
    }

    /**
     * Builds bindings numbered 100 to 199; only index 119 has a case, and any other index throws
     * AssertionError.
     */
    private final Object createSecondGroup() {
        int index = this.index;
        String versionName = null;
        switch (index) {
            case 119:
                // The event logger over the process's SyncManager.
                return new Shim((SyncManager) this.component.syncManagerProvider.get());
            default:
                throw new AssertionError(index);
        }
    }

    /**
     * Builds bindings 200 to 299: timer, trace, storage, network and leak option objects, flag
     * configs, a few system services, a preference file and some constants. Many cases end with
     * checkNotNullFromProvides, which throws NullPointerException when the value is null instead
     * of handing null to the caller.
     */
    private final Object createThirdGroup() {
        int index = this.index;
        // Window count used by case 200 when the extended timer flag is off.
        int defaultWindows = 2;
        // The boxed false that indices 268 and 278 hand out.
        Boolean disabled = false;
        switch (index) {
            case 200:
                {
                    // The options are built fresh from the sampling flags each time this case
                    // runs, so a flag read here reaches only objects built from now on.
                    TimerOptionsBuilder builder = TimerOptions.newBuilder();
                    builder.setEnabled(SamplingFlags.INSTANCE.get().timerEnabled());
                    // With timerExtended() true the count is 3; otherwise it is 2, giving
                    // SamplingWindow(2, 5, empty list).
                    int windowCount = true == SamplingFlags.INSTANCE.get().timerExtended() ? 3 : defaultWindows;
                    com.google.common.collect.ImmutableList empty = com.google.common.collect.ImmutableList.of();
                    // fromNullable on a newly constructed object always yields a present Optional.
                    builder.samplingWindow = com.google.common.base.Optional.fromNullable(new SamplingWindow(windowCount, 5, empty));
                    return builder.build();
                }
            case 202:
                {
                    // If the component's optional timer provider field is null, fromNullable gives
                    // absent and or() falls back to the default timer provider. Either way get()
                    // on the chosen provider supplies the options, and a null result throws in the
                    // check below.
                    TimerOptions timerOptions = (TimerOptions) ((Provider3) com.google.common.base.Optional.fromNullable(this.component.optionalTimerConfigProvider).or(PrimesDefaults.timerDefaults)).get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(timerOptions);
                    return timerOptions;
                }
            case 203:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // Reads the timer flag config for the application context. Cases 209, 212, 219
                    // and 222 follow the same pattern for storage, trace, network and leak.
                    PrimesFlagConfig flagConfig = TimerFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(flagConfig);
                    return flagConfig;
                }
            case 204:
                {
                    TraceOptionsBuilder builder = TraceOptions.newBuilder();
                    builder.setEnabled(SamplingFlags.INSTANCE.get().traceEnabled());
                    builder.setSampleRate((int) SamplingFlags.INSTANCE.get().traceSampleRate());
                    return builder.build();
                }
            case 205:
                {
                    StorageOptionsBuilder builder = StorageOptions.newBuilder();
                    builder.setEnabled(SamplingFlags.INSTANCE.get().storageEnabled());
                    builder.setSamplingProbability((float) SamplingFlags.INSTANCE.get().storageSamplingProbability());
                    return builder.build();
                }
            case 207:
                {
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    Provider3 sampleDefaults = PrimesDefaults.sampleDefaults;
                    absent.or(sampleDefaults);
                    // Returns whatever the sample defaults provider yields, so that provider's
                    // get() alone decides whether a shared or a fresh object comes back.
                    return sampleDefaults.get();
                }
            case 208:
                {
                    // The same null-field fallback as the timer options, here choosing between the
                    // optional storage provider and the storage defaults.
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
            case 211:
                {
                    // The same fallback again, for trace options.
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
            case 215:
                {
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.lifecycleTrackerProvider.get();
                    ListeningScheduledExecutorService scheduledExecutor = (ListeningScheduledExecutorService) this.component.scheduledExecutorProvider.get();
                    Executor executor = (Executor) this.component.primesExecutorProvider.get();
                    // The method reference captures one DoubleCheck, so this collector resolves
                    // the network dependency on its first call through it and reuses the result on
                    // later calls.
                    Provider2 networkDependency = DoubleCheck.lazy(this.component.networkDependencyProvider)::get;
                    DoubleCheck.lazy(this.component.networkOptionsDependencyProvider);
                    // A new collector is built on every call, with the lifecycle tracker and both
                    // executors taken from the component at this moment.
                    return new NetworkCollector(lifecycleTracker, scheduledExecutor, executor, networkDependency);
                }
            case 216:
                {
                    // The same fallback for network options: the optional provider field when it
                    // is non-null, the network defaults otherwise.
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
                    // The boolean from the flags is autoboxed, so callers receive a Boolean; cases
                    // 223 and 224 do the same.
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
                    // Unlike leakDependency, leakOptions is a plain method reference, so each call
                    // through it goes back to the component's provider and nothing is memoized
                    // here.
                    Provider3 leakOptions = this.component.leakOptionsProvider::get;
                    return new LeakMetricService(dependencies, scheduledExecutor, executor, leakDependency, leakOptions);
                }
            case 221:
                {
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    // Both fields get the same absent Optional, so these options carry no values
                    // of their own.
                    LeakOptions leakOptions = new LeakOptions(absent, absent);
                    absent.or(leakOptions);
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
                    // The value comes straight from the component's cpu config provider, and a
                    // null from it throws in the check below. Cases 226, 229 and 231 do the same
                    // for battery, timer and storage config.
                    CpuConfig cpuConfig = (CpuConfig) this.component.cpuConfigProvider.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(cpuConfig);
                    return cpuConfig;
                }
            case 226:
                {
                    com.google.common.base.Optional.fromNullable(this.component.optionalBatteryConfigProvider);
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
                    // As in case 207, the result is whatever the leak defaults provider's get()
                    // returns.
                    return leakDefaults.get();
                }
            case 229:
                {
                    com.google.common.base.Optional.fromNullable(this.component.optionalTimerConfigProvider);
                    TimerConfig timerConfig = (TimerConfig) this.component.timerConfigProvider.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(timerConfig);
                    return timerConfig;
                }
            case 231:
                {
                    com.google.common.base.Optional.fromNullable(this.component.optionalStorageConfigProvider);
                    StorageConfig storageConfig = (StorageConfig) this.component.storageConfigProvider.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(storageConfig);
                    return storageConfig;
                }
            case 257:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // Each call builds a new wrapper around the application context.
                    return new TileWrapper(context, null);
                }
            case 260:
                {
                    // The launcher logging receiver's visits logger (binding260).
                    Context context = (Context) this.component.contextProvider.get();
                    // The visits logger gets a sync manager that the module derives from the
                    // context, not the one behind the component's syncManagerProvider.
                    return VisitsLoggerModule.provideVisitsLogger(context, VisitsLoggerModule.provideApplicationSyncManager(context));
                }
            case 268:
                // Boolean.FALSE, since the local was autoboxed through Boolean.valueOf.
                return disabled;
            case 269:
                // The battery saver toggle receiver's preferences (binding269), as
                // ModuleFactory.getBatterySaverPrefs opens them.
                return HomePrefsMigrations.openMigratingPreferences((Context) this.component.contextProvider.get(), "battery_saver_prefs");
            case 278:
                return disabled;
            case 279:
                // Handed out as a boxed Long.
                return 20L;
            case 283:
                {
                    // getSystemService(Class) returns null when the class is not a system service
                    // this context can supply. The check then throws NullPointerException instead;
                    // case 293 does the same for AccessibilityManager.
                    CarrierConfigManager systemService = ((Context) this.component.contextProvider.get())
                            .getSystemService(CarrierConfigManager.class);
                    dagger.internal.Preconditions.checkNotNullFromProvides(systemService);
                    return systemService;
                }
            case 292:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return new Shim(context);
                }
            case 293:
                {
                    AccessibilityManager systemService = ((Context) this.component.contextProvider.get())
                            .getSystemService(AccessibilityManager.class);
                    dagger.internal.Preconditions.checkNotNullFromProvides(systemService);
                    return systemService;
                }
            case 294:
                // A new helper on every call, built with no component dependencies.
                return new HomeHelper((byte[]) null);
            case 295:
                {
                    // Looks the activity service up by its string name. Unlike the cases above, a
                    // null result here falls back to the default size instead of throwing.
                    ActivityManager systemService = (ActivityManager) ((Context) this.component.contextProvider.get())
                            .getSystemService("activity");
                    int cacheSize;
                    if (systemService != null) {
                        // The memory class is in megabytes; the cache size is in bytes like the default below.
                        cacheSize = systemService.getMemoryClass() * 1024 * 1024 / 8;
                        LogUtil.infoFormat("StreamConfig", "Setting bitmap cache size to: %s", cacheSize);
                    } else {
                        LogUtil.infoFormat("StreamConfig", "Using default bitmap cache size: %s", 8388608);
                        // 8388608 bytes equals 8 * 1024 * 1024, the size the formula above gives
                        // for a memory class of 64.
                        cacheSize = 8388608;
                    }
                    return new BitmapCache(cacheSize);
                }
            case 299:
                // Handed out as a boxed Integer.
                return 1;
            default:
                throw new AssertionError(index);
        }
    }

    @Override
    public final Object get() {
        // Runs the chosen case on every call and keeps no result, so repeated calls build new
        // objects unless the case returns something held elsewhere.
        int index = this.index;
        // Bindings are split into groups of a hundred indices each.
        switch (index / 100) {
            case 0:
                return createFirstGroup();
            case 1:
                return createSecondGroup();
            case 2:
                return createThirdGroup();
            // Handles indices 300 and up inline. Any index with no case here, such as 400 or
            // anything below -99, hits the inner default and throws AssertionError.
            default:
                {
                    int osType = 2;
                    boolean enabled = true;
                    int rawOsType = 0;
                    Object result;
                    switch (index) {
                        case 322:
                            {
                                SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                                // A new wrapper over the component's SyncManager on every call, as
                                // in case 357 below.
                                result = new Shim(syncManager);
                                break;
                            }
                        case 325:
                            // Resources of the application context; the null check turns a missing
                            // result into a NullPointerException.
                            result = ((Context) this.component.contextProvider.get()).getResources();
                            dagger.internal.Preconditions.checkNotNullFromProvides(result);
                            break;
                        case 327:
                            result = new Shim((boolean[]) null);
                            break;
                        case 336:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = new MultiTargetHolder(context);
                                break;
                            }
                        case 337:
                            // Each preference case opens its file by name through PreferenceFiles.
                            // The names differ in cases 339, 343 and 344, so each binding reads
                            // and writes its own file.
                            result = PreferenceFiles.openPreferences((Context) this.component.contextProvider.get(), "launcherprefs");
                            break;
                        case 338:
                            {
                                Looper mainLooper = ((Context) this.component.contextProvider.get()).getMainLooper();
                                // A new Handler is made on every call, but each one is bound to
                                // the main looper, so work posted through any of them runs on the
                                // main thread.
                                result = new Handler(mainLooper);
                                break;
                            }
                        case 339:
                            result = PreferenceFiles.openPreferences((Context) this.component.contextProvider.get(), "favprefs");
                            break;
                        case 343:
                            result = PreferenceFiles.openPreferences((Context) this.component.contextProvider.get(), "com.google.android.clockwork.home_preferences");
                            break;
                        case 344:
                            result = PreferenceFiles.openPreferences((Context) this.component.contextProvider.get(), "WatchFaceFavorites");
                            break;
                        case 347:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = new TileWrapper(context, (byte[]) null, (byte[]) null, (byte[]) null);
                                break;
                            }
                        case 351:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                                // Cases 351 and 352 pass the same context and executors and differ
                                // only in the trailing null argument, which selects a different
                                // Shim constructor.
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
                        case 354:
                            result = new TileWrapper((byte[]) null, (byte[]) null);
                            break;
                        case 357:
                            {
                                SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                                result = new Shim(syncManager);
                                break;
                            }
                        case 358:
                            {
                                // The preferences come from the component's complication
                                // preferences provider, so this wrapper sees whatever file that
                                // provider opened.
                                SharedPreferences preferences = (SharedPreferences) this.component.complicationPreferencesProvider.get();
                                result = new TileWrapper(preferences);
                                break;
                            }
                        case 360:
                            result = new WearUtils();
                            break;
                        case 368:
                            // Handed out as a boxed Boolean.
                            result = false;
                            break;
                        case 371:
                            {
                                Shim shim = (Shim) this.component.tileShimProvider.get();
                                // Wraps the component's tile shim; the (char[]) null argument only
                                // picks the constructor overload.
                                result = new Shim(shim, (char[]) null);
                                break;
                            }
                        default:
                            throw new AssertionError(index);
                    }
                    return result;
                }
        }
    }

    /**
     * Stores the component and index only. Nothing is built until get() is called, so an index
     * with no case fails only at that point.
     */
    public ServiceFactory(AppComponent component, int index) {
        this.component = component;
        this.index = index;
    }
}
