/*
 * Builds one binding of the application graph per call and returns it as an Object. Each of the
 * four create methods reads the index field, switches on it and gets its inputs from the
 * AppComponent's provider fields and helper methods. Inputs are handled in three ways.
 * provider.get() fetches or builds the value now. DoubleCheck.lazy(...)::get defers building until
 * the first get and then reuses that one object. A bound provider::get reads the field now but
 * calls the provider only later. Indices are grouped by hundreds across the four methods, and an
 * index with no matching case throws AssertionError carrying the index. Some cases also register
 * receivers or listeners, or queue init work, and do so again on every call.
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
 * ServiceFactory's cases that no built injector or entry point reaches, directly or through other
 * bindings, moved verbatim from it; their types are declared nowhere in the project. Out of the build.
 */
final class ServiceFactoryOrphans {
    /**
     * The graph that every case reads from. Inputs come from its provider fields or helper
     * methods, and some cases pass a provider field itself on instead of its value, so that the
     * object they build can read the binding later.
     */
    private final AppComponent component;
    /**
     * Selects the binding to build. Each create method copies it to a local and switches on it. An
     * index with no case in that method, such as 0 or 3 in createFirstGroup, falls to the default
     * branch and throws AssertionError with the index as its message.
     */
    private final int index;

    // graphA: cases 0-199
    private final Object createFirstGroup() {
        int index = this.index;
        switch (index) {
            case 1:
                // The sync state is derived from whatever syncManagerProvider returns at the
                // moment this case runs. It is resolved before the factory method is called.
                return AppModule.provideSyncState((SyncManager) this.component.syncManagerProvider.get());
            case 2:
                // The context and the logging defaults are resolved now. The Clearcut client and
                // the logging dependency go in as DoubleCheck.lazy handles, so neither is built
                // until the logger first calls get on it, and each is built at most once for this
                // logger. The value from supplierProvider is itself cast to a Provider and passed
                // on unchanged.
                return AppModule.provideLogger((Context) this.component.contextProvider.get(), DoubleCheck.lazy(this.component.clearcutClientProvider), DoubleCheck.lazy(this.component.loggingDependencyProvider), AndroidModule.provideLoggingDefaults(), (Provider) this.component.supplierProvider.get());
            case 4:
                // The channel list comes from the component's streamChannels() helper, called
                // directly rather than through a provider field. Case 255 passes it the same way.
                return AppModule.provideChannels((Context) this.component.contextProvider.get(), this.component.streamChannels());
            case 5:
                return WearServiceProviders.provideNodeClient((Context) this.component.contextProvider.get());
            case 6:
                {
                    // The Clearcut endpoint with log source "CW", as the core services' graph builds it.
                    Context context = (Context) this.component.contextProvider.get();
                    ClearcutLogger logger = new ClearcutLogger(context, "CW");
                    // One ClearcutLogger instance is shared by the endpoint and its Counters. The
                    // counter threshold handed to Counters is the value the WearFlags flag holds
                    // at the moment this case runs. The PlayServicesChecker is built on the same
                    // context as the logger.
                    return new ClearcutLoggingEndpoint(logger, new Counters(logger, "CW", (Integer) WearFlags.clearcutCounterThreshold.get()), new PlayServicesChecker(context));
                }
            case 7:
                return NodeTypeProvider.create((Context) this.component.contextProvider.get());
            case 8:
                // The null is cast to int[] only to pick the Shim constructor overload that takes
                // an int array. Other cases reach other Shim constructors with a Handler, an
                // initializer or an accessibility helper.
                return new Shim((int[]) null);
            case 9:
                {
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    // This TileWrapper overload wraps the sync manager. Cases 82, 95, 101, 115,
                    // 132 and 367 build TileWrapper through other overloads, so which constructor
                    // runs depends only on the argument types each case passes.
                    return new TileWrapper(syncManager);
                }
            case 10:
                // The context is resolved now. Feature info and the feature accessor go in as
                // separate Lazy handles, so neither binding is built until the provider method
                // first asks for it.
                return WearServiceProviders.provideFeatureInfo((Context) this.component.contextProvider.get(), DoubleCheck.lazy(this.component.featureInfoProvider), DoubleCheck.lazy(this.component.featureAccessorProvider));
            case 11:
                return new DefaultChannelsConfig();
            case 12:
                // The GSE callback and the backend data controller are resolved before the tile
                // client factory runs, in argument order. The tile dependency stays behind a Lazy
                // handle.
                return WearServiceProviders.provideTileClient((Context) this.component.contextProvider.get(), (GseCallback) this.component.gseCallbackProvider.get(), (TilesBackendDataController) this.component.tilesBackendDataControllerProvider.get(), DoubleCheck.lazy(this.component.tileDependencyProvider));
            case 13:
                {
                    App app = App.APP_HOME;
                    dagger.internal.Preconditions.checkNotNullFromProvides(app);
                    // Names ComplicationJobService inside this app's own package.
                    ProtogenCoroutineDispatcher multimap = this.component.multimap();
                    LocalSettingManager handler = this.component.backendHandler();
                    RemoteSettingManager image = this.component.backendImage();
                    // The manager combines the coroutine dispatcher, the APP_HOME app value and
                    // the local and remote setting managers. The three component helpers are
                    // called directly on each run of this case, in the order shown. The null check
                    // on APP_HOME enforces the non-null provides contract.
                    return new SettingManagerImpl(multimap, app, handler, image);
                }
            case 14:
                // The data client the readers, writers and live listeners below are built on.
                return Wearable.getDataClient((Context) this.component.contextProvider.get());
            case 15:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The file name is the key for the stored data. Renaming it starts from an
                    // empty database.
                    android.arch.persistence.room.RoomDatabase.Builder builder = android.arch.persistence.room.Room.databaseBuilder(context, SettingsDatabase.class, "protogen-database");
                    // A schema change without a migration path recreates this database, discarding
                    // stored settings.
                    builder.fallbackToDestructiveMigration();
                    // The cast and the null check that follows make a failed build throw here, so
                    // consumers are never handed a null database.
                    SettingsDatabase database = (SettingsDatabase) builder.build();
                    dagger.internal.Preconditions.checkNotNullFromProvides(database);
                    return database;
                }
            case 16:
                {
                    DataClient dataClient = (DataClient) this.component.dataClientProvider.get();
                    // The writer is built on the DataClient from dataClientProvider. Cases 18 and
                    // 21 build a reader and a live-listener client on the same provider.
                    return new DefaultDataClientWriter(dataClient);
                }
            case 17:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The non-null check runs before DataStores.create, so a null context fails
                    // with a message naming the "context" parameter, not somewhere inside create.
                    return DataStores.create(context);
                }
            case 18:
                {
                    DataClient dataClient = (DataClient) this.component.dataClientProvider.get();
                    Intrinsics.checkNotNullParameter(Dispatchers.getIO(), "dispatcher");
                    return new DefaultDataClientReader(dataClient);
                }
            case 19:
                {
                    NodeClient nodeClient = Wearable.getNodeClient((Context) this.component.contextProvider.get());
                    // This NodeClient is obtained from Wearable for the context right here, not
                    // through a component binding. The id provider wraps that client.
                    return new LocalNodeIdProvider(nodeClient);
                }
            case 20:
                // A PrimesClock built with no arguments. Case 161 builds one the same way when no
                // override is present.
                return new PrimesClock();
            case 21:
                {
                    DataClient dataClient = (DataClient) this.component.dataClientProvider.get();
                    // The live-listener client wraps the same DataClient binding that the writer
                    // and reader cases use.
                    return new LiveListenerRegisterableDataClient(dataClient);
                }
            case 22:
                // The context is resolved now. The executors and the channel dependency go in as
                // Lazy handles, so the channel client decides when, if ever, they are built.
                return WearServiceProviders.provideChannelClient((Context) this.component.contextProvider.get(), DoubleCheck.lazy(this.component.executorsProvider), DoubleCheck.lazy(this.component.channelDependencyProvider));
            case 23:
                return WearServiceProviders.provideNotificationClient((Context) this.component.contextProvider.get());
            case 24:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // Providers are passed in, not built objects, so context, requester and
                    // handler dependency are created only when Handler2 asks for them.
                    TileSource tileSource = (TileSource) this.component.tileSourceProvider.get();
                    // The Lazy is adapted to Provider2 by a bound method reference. The tile
                    // dependency is built on the first get through this handle and reused after
                    // that.
                    Provider2 tileDependency = DoubleCheck.lazy(this.component.tileDependencyProvider)::get;
                    Shim shim = (Shim) this.component.shimProvider.get();
                    HomeSettings homeSettings = (HomeSettings) this.component.homeSettingsProvider.get();
                    // Most Primes pieces are passed as providers, so each metric service is built
                    // only when PrimesApi asks for it. The thread config and lifecycle tracker are
                    // fetched up front.
                    WearUtils wearUtils = (WearUtils) this.component.wearUtilsProvider.get();
                    // Tile source, shim, home settings, executors and package checker are all
                    // fetched before the client is constructed, in argument order. A failure in
                    // any one of them stops the build before provideTileSourceClient runs.
                    return WearServiceProviders.provideTileSourceClient(context, tileSource, tileDependency, shim, homeSettings, (ExecutorProvider) this.component.executorsProvider.get(), (PackageChecker) this.component.packageCheckerProvider.get());
                }
            case 25:
                {
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    // All eight dependencies are passed as providers, so none of them is built
                    // while MetricDependencies is constructed.
                    Provider2 shimLazy = DoubleCheck.lazy(this.component.shimProvider)::get;
                    DoubleCheck.lazy(this.component.homeSettingsProvider);
                    return WearServiceProviders.provideSettingsClient(shimLazy);
                }
            case 26:
                // User state is produced from the context alone.
                return AndroidModule.provideUserState((Context) this.component.contextProvider.get());
            case 27:
                // The context, executor, dependency and options are all passed as providers, so
                // none is built here.
                return AndroidModule.provideAudioState((Context) this.component.contextProvider.get());
            case 28:
                // Display state is produced from the context alone, as audio state is in case 27.
                return AndroidModule.provideDisplayState((Context) this.component.contextProvider.get());
            case 29:
                return new WearUtils();
            case 30:
                {
                    PackageManager manager = (PackageManager) this.component.packageManagerProvider.get();
                    Provider2 homeSettingsLazy = DoubleCheck.lazy(this.component.homeSettingsProvider)::get;
                    DoubleCheck.lazy(this.component.shimProvider);
                    Provider2 executorsLazy = DoubleCheck.lazy(this.component.executorsProvider)::get;
                    // The package manager is passed as a value, and home settings and executors as
                    // Lazy handles. Making the handles builds nothing, so this checker can be
                    // constructed before either of those bindings has been created.
                    return new PackageChecker(manager, homeSettingsLazy, executorsLazy);
                }
            case 31:
                return AndroidModule.providePackageManager((Context) this.component.contextProvider.get());
            case 32:
                // provideStreamManager takes twenty-two arguments. Java evaluates them left to
                // right, so the eighteen eager ones are fetched in that order and a failure in any
                // of them aborts the build. The alert dependency, export dependency, export
                // options and off-body config go in as Lazy handles and are built only when the
                // stream manager first asks for them.
                return ComponentFactory4.provideStreamManager((Context) this.component.contextProvider.get(), (ElapsedTimes) this.component.elapsedTimesProvider.get(), (FeedCache) this.component.feedCacheProvider.get(), (SyncManager) this.component.syncManagerProvider.get(),
                        (StreamItemLoader) this.component.streamItemLoaderProvider.get(), (WatchStreamDatabaseStub) this.component.watchStreamDatabaseProvider.get(), (HomeComponents) this.component.homeComponentsProvider.get(), (StreamController) this.component.streamControllerProvider.get(),
                        (Looper) this.component.looperProvider.get(), (OffBodyMonitor) this.component.offBodyMonitorProvider.get(), (OffBodyState) this.component.offBodyStateProvider.get(), (FeedDispatcher) this.component.feedDispatcherProvider.get(),
                        (ConnectivityState) this.component.connectivityStateProvider.get(), (StreamUpdater) this.component.streamUpdaterProvider.get(), DoubleCheck.lazy(this.component.alertDependencyProvider), (StreamExporter) this.component.streamExporterProvider.get(), (Shim) this.component.shimProvider.get(),
                        (HomeSettings) this.component.homeSettingsProvider.get(), (WearUtils) this.component.wearUtilsProvider.get(), DoubleCheck.lazy(this.component.exportDependencyProvider), DoubleCheck.lazy(this.component.exportOptionsProvider), DoubleCheck.lazy(this.component.offBodyConfigProvider));
            case 33:
                // A new, empty FeedCache on every call.
                return new FeedCache();
            case 34:
                {
                    WatchStreamDatabaseStub database = (WatchStreamDatabaseStub) this.component.watchStreamDatabaseProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    // Database, context and executors are fetched in this order before the loader
                    // is constructed, so the watch stream database binding is reached first.
                    return new StreamItemLoader(database, context, executors);
                }
            case 35:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    StreamRule streamRule = (StreamRule) this.component.streamRuleProvider.get();
                    Object o = this.component.watchStreamHelperProvider.get();
                    // The stream flag is cast to Boolean and unboxed into a primitive. A null flag
                    // value therefore throws NullPointerException here, before any part of the
                    // database object is built.
                    boolean booleanValue = (Boolean) this.component.streamFlagProvider.get();
                    WatchStreamHelper streamHelper = (WatchStreamHelper) o;
                    // The clock comes from DefaultClock on this context, not from
                    // elapsedTimesProvider.
                    ElapsedTimes elapsedTimes = (ElapsedTimes) DefaultClock.INSTANCE.get(context);
                    Objects.requireNonNull(context);
                    // Two separate starters are built with the same arguments and passed to
                    // separate constructor parameters.
                    ActivityStarter starter = new ActivityStarter(context, 7);
                    Objects.requireNonNull(context);
                    ActivityStarter secondStarter = new ActivityStarter(context, 7);
                    // The preferences come from HomeFragment.preferencesFor on the same context,
                    // not from a SharedPreferences binding such as streamPreferencesProvider.
                    SharedPreferences preferences = HomeFragment.preferencesFor(context);
                    ReceiverRegistrar registrar = new ReceiverRegistrar(context);
                    // The two starters go to separate constructor parameters, and the flag is
                    // passed last as a primitive. Reordering the arguments changes which parameter
                    // gets which object.
                    return new WatchStreamDatabaseStub(context, elapsedTimes, starter, secondStarter, preferences, streamHelper, registrar, streamRule, booleanValue);
                }
            case 36:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    TileWrapper tileWrapper = (TileWrapper) this.component.tileWrapperProvider.get();
                    Object o = this.component.serviceHelperProvider.get();
                    Object o1 = this.component.watchStreamHelperProvider.get();
                    ServiceHelper serviceHelper = (ServiceHelper) o;
                    WatchStreamHelper streamHelper = (WatchStreamHelper) o1;
                    Object o2;
                    // From API 30 ongoing work is tracked by OngoingActivityTracker. Older
                    // releases fall back to the chip client path below.
                    if (Build.VERSION.SDK_INT >= 30) {
                        o2 = new OngoingActivityTracker(context, serviceHelper, streamHelper);
                    } else {
                        // packageName and packageName1 both hold context.getPackageName(). One
                        // goes to the tracker and the other to the chip client.
                        String packageName = context.getPackageName();
                        Context applicationContext = context.getApplicationContext();
                        // The controller is built on the application context, so it holds the
                        // application context rather than the context passed to this case.
                        MultiTargetHolder controller = new MultiTargetHolder(applicationContext);
                        String packageName1 = context.getPackageName();
                        Looper mainLooper = Looper.getMainLooper();
                        Handler handler = new Handler(mainLooper);
                        PackageManager packageManager = applicationContext.getPackageManager();
                        // setPackage limits resolution of the chip action to the one package
                        // returned by resolvePackageName.
                        Intent intent = new Intent("android.wearable.libraries.ongoingchips.ACTION_ONGOING_CHIP")
                                .setPackage(WearUtils.resolvePackageName(applicationContext));
                        // The client keeps the package manager and intent as fields, and the
                        // availability check below resolves the service through those fields.
                        OngoingChipClient chipClient = new OngoingChipClient(controller, packageName1, handler, packageManager, intent);
                        // The initial availability check runs under the client's lock so that
                        // lastCheckMillis and state change together. State 4 is stored when no
                        // service answers the intent, and state 1 when one does.
                        synchronized (chipClient.lock) {
                            // uptimeMillis does not advance during deep sleep, so the recorded
                            // check time follows that clock.
                            chipClient.lastCheckMillis = SystemClock.uptimeMillis();
                            // resolveService with flags 0 is used only to learn whether some
                            // service answers the package-limited intent. The returned ResolveInfo
                            // is compared with null and then dropped.
                            if (chipClient.packageManager.resolveService(chipClient.intent, 0) == null) {
                                chipClient.state = 4;
                            } else {
                                chipClient.state = 1;
                            }
                        }
                        // The notifier comes from a per-context holder. The label string is then
                        // read from a resource id on the same context.
                        ChipNotifier chipNotifier = (ChipNotifier) ChipNotifier.INSTANCE.get(context);
                        String string = context.getResources().getString(2132017798);
                        Resources resources = context.getResources();
                        ChipIconLoader iconLoader = new ChipIconLoader(context);
                        // The tracker gets the package name read at the start of this branch, the
                        // chip client whose state was just set under its lock, the elapsed-time
                        // source fetched at the top of the case, and the tile wrapper.
                        o2 = new OngoingChipTracker(packageName, chipClient, chipNotifier, string, resources, elapsedTimes, iconLoader, tileWrapper);
                    }
                    // The image dependency provider is wrapped with ScopedProviders.scoped before
                    // it is handed to ImageImpl. The other providers are passed as they are.
                    return o2;
                }
            case 37:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // The null byte array only selects a ServiceHelper constructor overload. Case
                    // 45 passes two such nulls to reach another overload, and cases 77 and 353 use
                    // overloads with real arguments.
                    return new ServiceHelper(context, (byte[]) null);
                }
            case 38:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    TileWrapper tileWrapper = (TileWrapper) this.component.tileWrapperProvider.get();
                    ServiceHelper serviceHelper = this.component.streamServiceHelper();
                    // This case reads its ServiceHelper from the component's streamServiceHelper()
                    // helper, while case 36 reads serviceHelperProvider.
                    return new WatchStreamHelper(context, tileWrapper, serviceHelper);
                }
            case 39:
                // A shared constant, so every call returns the same StreamRules object.
                return StreamRules.DEFAULT;
            case 40:
                // A literal false, boxed to Boolean.FALSE because the method returns Object.
                // Nothing is read to produce it.
                return false;
            case 41:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    GseCallback gseCallback = (GseCallback) this.component.gseCallbackProvider.get();
                    return AndroidModule.provideGseClient(context);
                }
            case 42:
                // Elapsed times, context and looper are fetched in that order and handed to the
                // stream controller factory.
                return ComponentFactory4.provideStreamController((ElapsedTimes) this.component.elapsedTimesProvider.get(), (Context) this.component.contextProvider.get(), (Looper) this.component.looperProvider.get());
            case 43:
                return ComponentFactory4.provideOffBodyDependency();
            case 44:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    Provider2 offBodyDependency = DoubleCheck.lazy(this.component.offBodyDependencyProvider)::get;
                    // The off-body dependency is reachable only through the Lazy handle. Making
                    // the handle builds nothing, and the first get builds the dependency once for
                    // this monitor.
                    return new OffBodyMonitor(context, offBodyDependency);
                }
            case 45:
                // Both nulls exist only to pick the two-byte-array ServiceHelper constructor.
                return new ServiceHelper((byte[]) null, (byte[]) null);
            case 46:
                return new OffBodyState();
            case 47:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    return AppModule.provideContextState(context);
                }
            case 48:
                {
                    StreamFeatures features = this.component.streamFeatures();
                    DeviceModeMonitor deviceModeMonitor = (DeviceModeMonitor) this.component.deviceModeMonitorProvider.get();
                    TimeSource timeSource = this.component.timeSource();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    // Features and time source come from component helper methods called directly.
                    // The device mode monitor, elapsed times and executors come from provider
                    // fields.
                    return new StreamUpdater(features, deviceModeMonitor, timeSource, elapsedTimes, executors);
                }
            case 49:
                // Returns the delegate held by the shared HomeComponents binding, not a new
                // object.
                return ((HomeComponents) this.component.homeComponentsProvider.get()).delegate;
            case 50:
                // Only the updater dependency is deferred. The updater, shim and wear utils are
                // fetched before the alert dependency factory runs.
                return ComponentFactory4.provideAlertDependency((StreamUpdater) this.component.streamUpdaterProvider.get(), (Shim) this.component.shimProvider.get(), (WearUtils) this.component.wearUtilsProvider.get(), DoubleCheck.lazy(this.component.updaterDependencyProvider));
            case 51:
                // Returns the filter held by StreamExtras. Case 240 returns the same field.
                return ((StreamExtras) this.component.streamExtrasProvider.get()).filter;
            case 52:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    AlertBuilder alertBuilder = (AlertBuilder) this.component.alertBuilderProvider.get();
                    AlertPolicy alertPolicy = (AlertPolicy) this.component.alertPolicyProvider.get();
                    // The exporter is built from the context, the alert builder and the alert
                    // policy, fetched in that order.
                    return new StreamExporter(context, alertBuilder, alertPolicy);
                }
            case 53:
                // Context and channel registry are fetched now, the channel list goes in behind a
                // Lazy handle, and the options come from the component's channelOptions() helper.
                return ChannelModule.provideChannelList((Context) this.component.contextProvider.get(), DoubleCheck.lazy(this.component.channelListProvider), (ChannelRegistry) this.component.channelRegistryProvider.get(), this.component.channelOptions());
            case 54:
                // Context, feature accessor and the shim from alertShimProvider are fetched now.
                // The alert dependency is passed as a Lazy handle, so it is built only when asked
                // for.
                return ComponentFactory4.provideAlertShim((Context) this.component.contextProvider.get(), (FeatureAccessor) this.component.featureAccessorProvider.get(), (Shim) this.component.alertShimProvider.get(), DoubleCheck.lazy(this.component.alertDependencyProvider));
            case 55:
                return ComponentFactory4.provideAlertChannels((Context) this.component.contextProvider.get());
            case 56:
                // The channel registry is built from the event logger and the elapsed-time source.
                return ComponentFactory4.provideChannelRegistry((EventLogger) this.component.eventLoggerProvider.get(), (ElapsedTimes) this.component.elapsedTimesProvider.get());
            case 57:
                // The listener, logger and preferences are fetched in argument order before the
                // off-body filters are produced from them.
                return WearServiceProviders.provideOffBodyFilters((OffBodyListener) this.component.offBodyListenerProvider.get(), (OffBodyLogger) this.component.offBodyLoggerProvider.get(), (OffBodyPreferences) this.component.offBodyPreferencesProvider.get());
            case 58:
                {
                    // Both handles wrap their providers in DoubleCheck.lazy. Making them builds
                    // neither the filter nor the stream controller, and each is built at most once
                    // per handle, on its first get.
                    Provider2 filterLazy = DoubleCheck.lazy(this.component.offBodyAlertingFilterProvider)::get;
                    Provider2 controllerLazy = DoubleCheck.lazy(this.component.streamControllerProvider)::get;
                    // The listener puts itself into the filter's listener list when it is built.
                    // Calling filterProvider.get() here also forces the filter to be created.
                    // Every call of this binding adds one more listener.
                    OffBodyListener listener = new OffBodyListener(filterLazy, controllerLazy);
                    ((OffBodyAlertingFilter) listener.filterProvider.get()).listeners.add(listener);
                    return listener;
                }
            case 59:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    WearDetector wearDetector = (WearDetector) this.component.wearDetectorProvider.get();
                    ListeningExecutor listeningExecutor = ((ExecutorProvider) this.component.executorsProvider.get()).listeningExecutor();
                    OffBodyAlertingFilter filter = new OffBodyAlertingFilter(context, wearDetector, listeningExecutor);
                    Executor executor = filter.executor;
                    // Initialization is queued on the filter's executor, so the filter is returned
                    // before that work has run.
                    FilterTask task = new FilterTask(filter, 2);
                    // The NamedRunnable label "OffBodyAlertingFilter#init" names the queued task.
                    // FilterTask wraps the filter so that it can be handed to the executor as a
                    // Runnable.
                    executor.execute(new NamedRunnable("OffBodyAlertingFilter#init", task));
                    SensorWatcher sensorWatcher = filter.sensorWatcher;
                    // sensorWatcher can be null; then no sensor callback is registered and the
                    // filter relies on its init task alone.
                    if (sensorWatcher != null) {
                        // The callback is registered right after the init task is queued. A sensor
                        // event can therefore reach the filter before the init task has run.
                        sensorWatcher.register(new SensorCallback(filter, 3));
                    }
                    return filter;
                }
            case 60:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    // The detector gets the context and the executor provider itself, not one
                    // executor taken from it.
                    return new WearDetector(context, executors);
                }
            case 61:
                // The context, feed cache and off-body settings are fetched now. The enabled flag
                // and the off-body config go in as Lazy handles.
                return ComponentFactory4.provideOffBodyLogger((Context) this.component.contextProvider.get(), (FeedCache) this.component.feedCacheProvider.get(), (OffBodySettings) this.component.offBodySettingsProvider.get(), DoubleCheck.lazy(this.component.offBodyEnabledProvider),
                        DoubleCheck.lazy(this.component.offBodyConfigProvider));
            case 62:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return new OffBodySettings(context);
                }
            case 63:
                // A boolean resource is read on every call, with the resource id passed as a raw
                // int. The primitive result is boxed for the Object return.
                return ((Context) this.component.contextProvider.get()).getResources().getBoolean(2131034119);
            case 64:
                // A literal true, boxed to Boolean.TRUE.
                return true;
            case 65:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return new OffBodyPreferences(context);
                }
            case 66:
                {
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    // The off-body clock wraps the elapsed-time source from elapsedTimesProvider.
                    return new OffBodyClock(elapsedTimes);
                }
            case 67:
                return ComponentFactory4.provideOffBodyEnabled((Context) this.component.contextProvider.get());
            case 68:
                // Cases 68, 69 and 70 each return a new OffBodyMode that differs only by its int
                // argument: 1, 3 and 2 in case order.
                return new OffBodyMode(1);
            case 69:
                return new OffBodyMode(3);
            case 70:
                return new OffBodyMode(2);
            case 71:
                return new AlertPolicy();
            // Only the loader dependency is wrapped with ScopedProviders.scoped; the rest are
            // passed as they are.
            case 72:
                // The sink, executors and vibration policy are fetched in argument order before
                // the vibration dependency factory runs.
                return ComponentFactory4.provideVibrationDependency((NotificationSink) this.component.notificationSinkProvider.get(), (ExecutorProvider) this.component.executorsProvider.get(), (VibrationPolicy) this.component.vibrationPolicyProvider.get());
            case 73:
                // All five inputs are Lazy handles, so building the sink resolves none of
                // features, shim, home settings, executors or wear utils. Each one is built on the
                // sink's first get of its handle.
                return ComponentFactory4.provideNotificationSink(DoubleCheck.lazy(this.component.streamFeaturesProvider), DoubleCheck.lazy(this.component.shimProvider), DoubleCheck.lazy(this.component.homeSettingsProvider), DoubleCheck.lazy(this.component.executorsProvider), DoubleCheck.lazy(this.component.wearUtilsProvider));
            case 74:
                return AndroidModule.provideAlarmScheduler((Context) this.component.contextProvider.get(), (ExecutorProvider) this.component.executorsProvider.get());
            case 75:
                return ComponentFactory4.provideVibrationPolicy();
            case 76:
                {
                    FlagReader flagReader = this.component.flagReader();
                    // The flag is read from the reader's source through the static FLAG definition
                    // and unboxed, so a null flag value throws NullPointerException here.
                    return ((Boolean) FlagReader.FLAG.read(flagReader.source)).booleanValue();
                }
            case 77:
                {
                    ComplicationSource complicationSource = (ComplicationSource) this.component.complicationSourceProvider.get();
                    DefaultComponentChecker componentChecker = (DefaultComponentChecker) this.component.componentCheckerProvider.get();
                    // This ServiceHelper overload takes a complication source and a component
                    // checker, unlike the ones used in cases 37, 45 and 353.
                    return new ServiceHelper(complicationSource, componentChecker);
                }
            case 78:
                // The complication flag goes in as its provider, not its value, so the config can
                // read the flag whenever it needs to. The other five arguments are fetched now.
                return AppComponentFactory.provideComplicationConfig((Context) this.component.contextProvider.get(), (ComplicationConfig) this.component.complicationConfigProvider.get(), (DefaultComponentChecker) this.component.componentCheckerProvider.get(), (ComplicationManager) this.component.complicationManagerProvider.get(),
                        (ComplicationDataStore) this.component.complicationDataStoreProvider.get(), (SyncManager) this.component.syncManagerProvider.get(), this.component.complicationFlagProvider);
            case 79:
                // The sync manager is deferred through a Lazy handle. Context, checker, service
                // name and tile wrapper are fetched first, in argument order.
                return ComplicationManager.createWithService((Context) this.component.contextProvider.get(), (DefaultComponentChecker) this.component.componentCheckerProvider.get(), DoubleCheck.lazy(this.component.syncManagerProvider),
                        (ComponentName) this.component.complicationServiceProvider.get(), (TileWrapper) this.component.complicationTileWrapperProvider.get());
            case 80:
                {
                    // The checker uses the package manager of the context, not the
                    // packageManagerProvider binding.
                    PackageManager packageManager = ((Context) this.component.contextProvider.get()).getPackageManager();
                    return new DefaultComponentChecker(packageManager);
                }
            case 81:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // The ComponentName pairs this context's package with the class name of
                    // ComplicationJobService.
                    return new ComponentName(context, ComplicationJobService.class);
                }
            case 82:
                // The null short array selects yet another TileWrapper constructor overload.
                return new TileWrapper((short[]) null);
            case 83:
                return new ComplicationManager();
            case 84:
                return AppComponentFactory.provideComplicationManager();
            case 85:
                // The settings store stays behind a Lazy handle while executors are fetched now.
                // Case 103 produces the secondary counterpart from the same two inputs.
                return ComplicationProviders.providePrimary(DoubleCheck.lazy(this.component.settingsStoreProvider), (ExecutorProvider) this.component.executorsProvider.get());
            case 86:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // The store is read from the per-context SettingsStores holder rather than
                    // constructed here.
                    return (SettingsStore) SettingsStores.INSTANCE.get(context);
                }
            case 87:
                return WearServiceProviders.provideComplicationFlag((Context) this.component.contextProvider.get());
            case 88:
                // Notification sink, vibration policy and executors are all Lazy handles. Only the
                // context is resolved before the factory runs.
                return ComponentFactory4.provideComplicationSource((Context) this.component.contextProvider.get(), DoubleCheck.lazy(this.component.notificationSinkProvider), DoubleCheck.lazy(this.component.vibrationPolicyProvider), DoubleCheck.lazy(this.component.executorsProvider));
            case 89:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    Provider2 registryOptions = DoubleCheck.lazy(this.component.tileRegistryOptionsProvider)::get;
                    // The registry options stay behind a Lazy handle, so making that handle while
                    // building the registry resolves nothing.
                    return new TileRegistry(context, registryOptions);
                }
            case 90:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    Provider2 deviceTrackerLazy = DoubleCheck.lazy(this.component.deviceTrackerProvider)::get;
                    Provider2 registryDependency = DoubleCheck.lazy(this.component.tileRegistryDependencyProvider)::get;
                    Provider2 configDependency = DoubleCheck.lazy(this.component.tileConfigDependencyProvider)::get;
                    Provider2 tileWrapperLazy = DoubleCheck.lazy(this.component.tileWrapperProvider)::get;
                    // Four of the five inputs are Lazy handles and only the context is fetched
                    // now. The repository can therefore be built before the device tracker,
                    // registry dependency, config dependency or tile wrapper exist.
                    return new TileConfigRepository(context, deviceTrackerLazy, registryDependency, configDependency, tileWrapperLazy);
                }
            case 91:
                // All six inputs are fetched now, in argument order, and none is deferred.
                return AppComponentFactory.provideComplicationRequesterShim((Context) this.component.contextProvider.get(), (ComplicationRequester) this.component.complicationRequesterProvider.get(), (Shim) this.component.complicationShimProvider.get(),
                        (SharedPreferences) this.component.complicationPreferencesProvider.get(), (ExecutorProvider) this.component.executorsProvider.get(), (TileWrapper) this.component.tileWrapperProvider.get());
            case 92:
                {
                    DisplaySettings displaySettings = this.component.displaySettings();
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    // Display settings come from the component's displaySettings() helper, while
                    // the sync manager and context come from provider fields.
                    return new ComplicationRequester(displaySettings, syncManager, context);
                }
            case 93:
                return AndroidModule.provideComplicationClock((Context) this.component.contextProvider.get());
            case 94:
                return AppComponentFactory.provideComplicationPreferences((Context) this.component.contextProvider.get());
            case 95:
                {
                    Provider2 bindingCacheLazy = DoubleCheck.lazy(this.component.tileBindingCacheProvider)::get;
                    // This TileWrapper overload takes a Lazy handle to the tile binding cache, so
                    // the cache is built only on its first get.
                    return new TileWrapper(bindingCacheLazy);
                }
            case 96:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    TileProviders tileProviders = this.component.tileProviders();
                    TileCache tileCache = this.component.tileCache();
                    AppComponent component = this.component;
                    // The tile dependencies and tile options go in as provider fields, not values.
                    // The sync manager is wrapped in a Lazy, and the other ten arguments are
                    // fetched or computed now in argument order.
                    return WearServiceProviders.provideTileServices(context, tileProviders, tileCache, component.tileDependenciesProvider, (TileManager) component.tileManagerProvider.get(), (TileWrapper) this.component.tileStateProvider.get(), (Shim) this.component.shimProvider.get(),
                            (HomeSettings) this.component.homeSettingsProvider.get(), (StreamFeatures) this.component.streamFeaturesProvider.get(), DoubleCheck.lazy(this.component.syncManagerProvider), (TileLogger) this.component.tileLoggerProvider.get(),
                            (HomeComponents) this.component.homeComponentsProvider.get(), this.component.tileOptionsProvider);
                }
            case 97:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    TileConfigDatabase database;
                    // Before API 30 the database lives in normal credential-protected storage
                    // under the default context.
                    if (Build.VERSION.SDK_INT < 30) {
                        android.arch.persistence.room.RoomDatabase.Builder builder = android.arch.persistence.room.Room.databaseBuilder(context, TileConfigDatabase.class, "tile_config_db");
                        // Each branch attaches its own new DatabaseCallback, so the database gets
                        // a callback whichever storage location is used.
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
                    // Both branches meet here, and a null build result throws NullPointerException
                    // instead of being returned.
                    dagger.internal.Preconditions.checkNotNullFromProvides(database);
                    return database;
                }
            case 98:
                // The flag reader is built from the context and the FeatureFlags binding.
                return WearServiceProviders.provideFeatureFlagReader((Context) this.component.contextProvider.get(), (FeatureFlags) this.component.featureFlagsProvider.get());
            case 99:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // FeatureFlags is read from its per-context holder, not constructed here.
                    return (FeatureFlags) FeatureFlags.INSTANCE.get(context);
                }
            default:
                // Any index not listed above, including every index from 100 up, fails here with
                // the index in the error.
                throw new AssertionError(index);
        }
    }

    private final Object createSecondGroup() {
        int index = this.index;
        // Only case 151 writes versionName. It is declared before the switch so it can be assigned
        // inside the try and returned after it, and it stays null when the lookup throws.
        String versionName = null;
        switch (index) {
            case 100:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    TileRenderer tileRenderer = this.component.tileRenderer();
                    TileWrapper tileState = (TileWrapper) this.component.tileStateProvider.get();
                    Provider2 syncManagerLazy = DoubleCheck.lazy(this.component.syncManagerProvider)::get;
                    Provider2 bindingCacheLazy = DoubleCheck.lazy(this.component.tileBindingCacheProvider)::get;
                    // The sync manager and the binding cache are Lazy handles. Context, executors,
                    // the renderer from the component's tileRenderer() helper and the tile state
                    // are fetched now.
                    return new TileManager(context, executors, tileRenderer, tileState, syncManagerLazy, bindingCacheLazy);
                }
            case 101:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // Case 257 builds the same kind of TileWrapper from the context with a null
                    // second argument.
                    return new TileWrapper(context, null);
                }
            case 102:
                // The binding cache is produced from the context alone.
                return WearServiceProviders.provideTileBindingCache((Context) this.component.contextProvider.get());
            case 103:
                return ComplicationProviders.provideSecondary(DoubleCheck.lazy(this.component.settingsStoreProvider), (ExecutorProvider) this.component.executorsProvider.get());
            case 104:
                // The device tracker is fetched now and the complication source is deferred behind
                // a Lazy handle.
                return AppComponentFactory.provideComplicationSourceFromTracker((DeviceTracker) this.component.deviceTrackerProvider.get(), DoubleCheck.lazy(this.component.complicationSourceProvider));
            case 105:
                // Tile bindings, listeners and handlers each come from a component helper and are
                // combined through SetFactory.ofThree. Case 111 does the same with four stream
                // collections through ofFour.
                return SetFactory.ofThree(this.component.tileBindings(), this.component.tileListeners(), this.component.tileHandlers());
            case 106:
                // Tile flags are produced from the settings store here and from the complication
                // flag value in case 108.
                return TileFlags.fromSettingsStore((SettingsStore) this.component.settingsStoreProvider.get());
            case 107:
                {
                    TileEventBus eventBus = (TileEventBus) this.component.tileEventBusProvider.get();
                    // This HomeHelper overload takes the tile event bus. Cases 241 and 305 build
                    // HomeHelper from other inputs.
                    return new HomeHelper(eventBus);
                }
            case 108:
                return TileFlags.fromFlag((Boolean) this.component.complicationFlagProvider.get());
            case 109:
                return AndroidModule.provideTileClock((Context) this.component.contextProvider.get());
            case 110:
                return AndroidModule.provideTileStorage((Context) this.component.contextProvider.get());
            case 111:
                return SetFactory.ofFour(this.component.streamBindings(), this.component.streamListeners(), this.component.streamHandlers(), this.component.streamCallbacks());
            case 112:
                return AppModule.provideStreamHelper((WatchStreamHelper) this.component.tileStreamHelperProvider.get(), (ExecutorProvider) this.component.executorsProvider.get());
            case 113:
                {
                    WatchStreamDatabaseStub database = (WatchStreamDatabaseStub) this.component.watchStreamDatabaseProvider.get();
                    StreamItemLoader itemLoader = (StreamItemLoader) this.component.streamItemLoaderProvider.get();
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    // This WatchStreamHelper overload takes a database, an item loader and
                    // executors. Cases 38, 134, 281, 301, 340 and 364 reach other overloads with
                    // different argument types.
                    return new WatchStreamHelper(database, itemLoader, executors);
                }
            case 114:
                {
                    TileWrapper refreshState = (TileWrapper) this.component.tileRefreshStateProvider.get();
                    PackageTracker packageTracker = (PackageTracker) this.component.packageTrackerProvider.get();
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    Shim shim = (Shim) this.component.tileShimProvider.get();
                    Provider2 refreshDependency = DoubleCheck.lazy(this.component.tileRefreshDependencyProvider)::get;
                    Context context = (Context) this.component.contextProvider.get();
                    InputState inputState = (InputState) this.component.inputStateProvider.get();
                    // The refresh dependency is deferred behind a Lazy. The refresh state, package
                    // tracker and executors are fetched now and passed with it.
                    return new TileRefresher(refreshState, packageTracker, executors, refreshDependency);
                }
            case 115:
                {
                    TileBinder tileBinder = (TileBinder) this.component.tileBinderProvider.get();
                    return new TileWrapper(tileBinder);
                }
            case 116:
                // The binding cache is fetched now, and the binder dependency is deferred behind a
                // Lazy handle.
                return WearServiceProviders.provideTileBindings((TileBindingCache) this.component.tileBindingCacheProvider.get(), DoubleCheck.lazy(this.component.tileBinderDependencyProvider));
            case 117:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    TileBinder tileBinder = (TileBinder) this.component.tileBinderProvider.get();
                    TileRenderer tileRenderer = this.component.tileRenderer();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    // Context, executors, binder, renderer and elapsed times are all fetched now,
                    // in that order, for this five-argument TilesBackendDataController overload.
                    return new TilesBackendDataController(context, executors, tileBinder, tileRenderer, elapsedTimes);
                }
            case 118:
                {
                    // The package manager comes from tilePackageManagerProvider, a separate field
                    // from the packageManagerProvider that case 30 reads.
                    PackageManager manager = (PackageManager) this.component.tilePackageManagerProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    Shim shim = (Shim) this.component.tileShimProvider.get();
                    return new PackageTracker(manager, elapsedTimes, shim);
                }
            case 120:
                // The tile config arrives as a java.util.Optional, not Guava's Optional, and is
                // passed to the renderer as it is.
                return WearServiceProviders.provideProtoTilesRenderer((Context) this.component.contextProvider.get(), (ExecutorProvider) this.component.executorsProvider.get(), (Optional) this.component.optionalTileConfigProvider.get(),
                        (ProtoTilesFlagProvider) this.component.protoTilesFlagProvider.get());
            case 121:
                return WearServiceProviders.provideTileLayouts();
            case 122:
                // The four config flags are read from ConfigDefaults, left to right, at the moment
                // this case runs.
                return WearServiceProviders.provideTileConfig(ConfigDefaults.renderFlag(), ConfigDefaults.previewFlag(), ConfigDefaults.layoutFlag(), ConfigDefaults.animationFlag());
            case 123:
                return InputState.DEFAULT;
            case 124:
                {
                    StreamItemQueue itemQueue = (StreamItemQueue) this.component.streamItemQueueProvider.get();
                    DeviceModeMonitor deviceModeMonitor = (DeviceModeMonitor) this.component.deviceModeMonitorProvider.get();
                    TimeSource timeSource = this.component.timeSource();
                    StreamSettingsStore settingsStore = (StreamSettingsStore) this.component.streamSettingsStoreProvider.get();
                    WearUtils wearUtils = (WearUtils) this.component.streamWearUtilsProvider.get();
                    // The data client comes from the component's streamDataClient() helper, not
                    // from dataClientProvider.
                    DataClient dataClient = this.component.streamDataClient();
                    // The flag is unboxed into a primitive, so a null value throws
                    // NullPointerException before the coordinator is built.
                    boolean booleanValue = (Boolean) this.component.streamFlagProvider.get();
                    return new StreamCoordinator(itemQueue, deviceModeMonitor, timeSource, settingsStore, dataClient, booleanValue);
                }
            case 125:
                // Four inputs are Lazy handles, the filter options come from a component helper,
                // and the stream flag is read now.
                return StreamModules.provideFilters(DoubleCheck.lazy(this.component.streamFilterDependencyProvider), DoubleCheck.lazy(this.component.streamItemLoaderProvider), DoubleCheck.lazy(this.component.wearUtilsProvider), DoubleCheck.lazy(this.component.tileWrapperProvider), this.component.streamFilterOptions(),
                        (Boolean) this.component.streamFlagProvider.get());
            case 126:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    Provider2 databaseLazy = DoubleCheck.lazy(this.component.watchStreamDatabaseProvider)::get;
                    // The database stays behind a Lazy handle, so the loader can be created before
                    // the watch stream database exists.
                    return new StreamLoader(context, databaseLazy);
                }
            case 127:
                return AndroidModule.provideStreamClock((Context) this.component.contextProvider.get());
            case 128:
                // The three nulls select WearUtils' three-argument constructor. Case 29 uses the
                // no-argument one.
                return new WearUtils(null, null, null);
            case 129:
                return AppModule.provideFormatter((Context) this.component.contextProvider.get(), (ComplicationFormatter) this.component.complicationFormatterProvider.get(), DoubleCheck.lazy(this.component.complicationDependencyProvider));
            case 130:
                return AppModule.provideComplicationSource((Context) this.component.contextProvider.get(), (ComplicationSource) this.component.complicationSourceProvider.get());
            case 131:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    TileBindingCache bindingCache = (TileBindingCache) this.component.tileBindingCacheProvider.get();
                    Looper mainLooper = context.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    Shim shim = new Shim(handler);
                    // The shim is made here on each call, around a Handler bound to the context's
                    // main looper, so anything posted through that handler runs on the main
                    // thread. It is not taken from a shim binding.
                    return new TilesBackendDataController(context, shim, syncManager, bindingCache);
                }
            case 132:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    HomeComponents homeComponents = (HomeComponents) this.component.homeComponentsProvider.get();
                    WearUtils wearUtils = (WearUtils) this.component.wearUtilsProvider.get();
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    Shim shim = (Shim) this.component.streamShimProvider.get();
                    boolean tilesEnabled = this.component.isTilesEnabled();
                    boolean streamEnabled = this.component.isStreamEnabled();
                    boolean complicationsEnabled = this.component.isComplicationsEnabled();
                    boolean notificationsEnabled = this.component.isNotificationsEnabled();
                    boolean ambientEnabled = this.component.isAmbientEnabled();
                    boolean voiceEnabled = this.component.isVoiceEnabled();
                    // Six feature switches are read from component methods in a fixed order and
                    // passed by position. Because all six are boolean, swapping two of them would
                    // still compile, so the order must match the constructor's parameters.
                    return new TileWrapper(context, elapsedTimes, homeComponents, wearUtils, syncManager, shim, tilesEnabled, streamEnabled, complicationsEnabled, notificationsEnabled, ambientEnabled, voiceEnabled);
                }
            case 133:
                // Keyguard state is produced from the context alone.
                return AndroidModule.provideKeyguardState((Context) this.component.contextProvider.get());
            case 134:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    Handler2 handler = (Handler2) this.component.handlerProvider.get();
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    // This overload takes the context, the Handler2 from handlerProvider and the
                    // executors.
                    return new WatchStreamHelper(context, handler, executors);
                }
            case 135:
                {
                    AppComponent component = this.component;
                    Provider contextProvider = component.contextProvider;
                    Provider requesterProvider = component.complicationRequesterProvider;
                    Provider handlerDependency = component.handlerDependencyProvider;
                    // Handler2 gets the three provider fields themselves, so nothing is built
                    // here. The trailing null byte array only picks the constructor.
                    return new Handler2(contextProvider, requesterProvider, handlerDependency, (byte[]) null);
                }
            case 136:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    SharedPreferences preferences = (SharedPreferences) this.component.streamPreferencesProvider.get();
                    HomeSettings homeSettings = (HomeSettings) this.component.homeSettingsProvider.get();
                    Shim shim = (Shim) this.component.shimProvider.get();
                    StreamFeatures features = (StreamFeatures) this.component.streamFeaturesProvider.get();
                    WearUtils wearUtils = (WearUtils) this.component.wearUtilsProvider.get();
                    // The preferences come from streamPreferencesProvider and are passed with the
                    // context, home settings, shim and features to the preferences factory.
                    return WearServiceProviders.provideStreamPreferences(context, preferences, homeSettings, shim, features);
                }
            case 137:
                // The complication manager is produced from the context and the stream flag value.
                return ComplicationManager.createForFlag((Context) this.component.contextProvider.get(), (Boolean) this.component.streamFlagProvider.get());
            case 138:
                {
                    PrimesInitializer initializer = this.component.primesInitializer();
                    // The initializer is registered with PrimesInitializer before it is returned,
                    // so registration happens on every call of this binding.
                    PrimesInitializer.register(new MultiTargetHolder(initializer));
                    // The same initializer object that was just wrapped and registered is the one
                    // returned.
                    return initializer;
                }
            case 139:
                {
                    PrimesThreadConfig threadConfig = (PrimesThreadConfig) this.component.primesThreadConfigProvider.get();
                    AppComponent component = this.component;
                    // Each Provider3 here is a bound reference to a component provider field. The
                    // field is read at this line, so a null field throws NullPointerException
                    // immediately, but its get runs only when PrimesApi calls it.
                    Provider3 metricServices = component.metricServicesProvider::get;
                    Provider3 primesInit = component.primesInitProvider::get;
                    Provider3 crashMetricService = component.crashMetricServiceProvider::get;
                    Provider3 primesShutdown = component.primesShutdownProvider::get;
                    Provider3 networkMetricService = component.networkMetricServiceProvider::get;
                    Provider3 primesFlags = component.primesFlagsProvider::get;
                    // The eighth PrimesApi argument is always an absent Guava Optional in this
                    // case.
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) component.primesLifecycleProvider.get();
                    this.component.primesApiDependencies();
                    // Only the thread config and the lifecycle tracker are fetched before
                    // construction. The other six dependencies reach PrimesApi as unresolved
                    // references.
                    return new PrimesApi(threadConfig, metricServices, primesInit, crashMetricService, primesShutdown, networkMetricService, primesFlags, absent, lifecycleTracker);
                }
            case 140:
                {
                    PrimesThreadConfig threadConfig = (PrimesThreadConfig) this.component.primesThreadConfigProvider.get();
                    // Pool size and priority are copied out of the thread config once, so a later
                    // change to that config does not resize this executor or change its thread
                    // priority.
                    int poolSize = threadConfig.poolSize;
                    int priority = threadConfig.priority;
                    PriorityThreadFactory threadFactory = new PriorityThreadFactory(priority);
                    RejectionHandler rejectionHandler = new RejectionHandler();
                    // ScheduledThreadPoolExecutor keeps poolSize core threads created by
                    // PriorityThreadFactory at threadConfig.priority. Tasks refused by the
                    // executor go to RejectionHandler.
                    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(poolSize, threadFactory, rejectionHandler);
                    // Setting the maximum to the core size keeps the pool fixed. With poolSize 0
                    // the constructor succeeds but setMaximumPoolSize throws
                    // IllegalArgumentException, because a maximum must be above zero. A negative
                    // size already fails in the constructor.
                    executor.setMaximumPoolSize(poolSize);
                    // The decorated executor is what callers receive. The raw
                    // ScheduledThreadPoolExecutor is not handed out from here.
                    ListeningScheduledExecutorService listeningExecutor = com.google.common.util.concurrent.MoreExecutors.listeningDecorator(executor);
                    dagger.internal.Preconditions.checkNotNullFromProvides(listeningExecutor);
                    return listeningExecutor;
                }
            case 141:
                // Built from an absent Guava Optional, so no clock is supplied to fromOptional
                // here.
                return PrimesClock.fromOptional(com.google.common.base.Optional.absent());
            case 142:
                return new PrimesThreadConfig();
            case 143:
                {
                    // The expected size of 11 matches the eleven add and addAll calls below. It
                    // only sizes the builder; the built set holds as many services as those calls
                    // supply.
                    dagger.internal.SetBuilder builder = dagger.internal.SetBuilder.newSetBuilder(11);
                    builder.addAll(this.component.crashServices());
                    builder.addAll(this.component.jankServices());
                    builder.addAll(this.component.memoryServices());
                    builder.addAll(this.component.timerServices());
                    builder.addAll(this.component.traceServices());
                    // batteryServices is called as a static method on AppComponent, while the
                    // other helpers are instance methods of this component.
                    builder.addAll(AppComponent.batteryServices());
                    builder.addAll(this.component.storageServices());
                    builder.addAll(this.component.networkServices());
                    builder.addAll(this.component.leakServices());
                    // The network metric service is added on its own, next to the
                    // networkServices() set above.
                    builder.add((MetricService) this.component.networkMetricServiceProvider.get());
                    builder.add(this.component.cpuService());
                    // Because the result is a set, a service supplied by more than one of the
                    // calls above appears only once in it.
                    return builder.build();
                }
            case 144:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    Executor executor = (Executor) this.component.primesExecutorProvider.get();
                    Object o = this.component.startupConfig();
                    AppComponent component = this.component;
                    Provider3 startupListeners = component.startupListenersProvider::get;
                    Provider2 startupDependency = DoubleCheck.lazy(component.startupDependencyProvider)::get;
                    AppComponent appComponent = this.component;
                    Provider3 startupOptions = appComponent.startupOptionsProvider::get;
                    Provider3 startupCallbacks = appComponent.startupCallbacksProvider::get;
                    // The startup config is cast from the Object returned by startupConfig().
                    // Listeners, options and callbacks are bound references, and the startup
                    // dependency is a Lazy built at most once for this service.
                    return new StartupMetricService(dependencies, context, executor, (StartupConfig) o, startupListeners, startupDependency, startupOptions, startupCallbacks);
                }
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
                    // All eight arguments are bound references, so only the provider fields are
                    // read now. Unlike DoubleCheck.lazy handles, each get calls the provider
                    // again, so whether the same object comes back depends on that provider.
                    return new MetricDependencies(transmitters, recorderFactory, threadConfig, stamper, optionalConfig, shutdown, sampler, rateLimiter);
                }
            case 146:
                {
                    Provider2 recorderDependency = DoubleCheck.lazy(this.component.recorderDependencyProvider)::get;
                    // The recorder dependency sits behind one Lazy, so it is built at most once
                    // for this factory, on its first get.
                    return new MetricRecorderFactory(recorderDependency);
                }
            case 147:
                // Collections.singleton gives an immutable one-element set that holds the
                // transmitter.
                return java.util.Collections.singleton((MetricTransmitter) this.component.metricTransmitterProvider.get());
            case 148:
                // The transmitter is built from the component's transmitterConfig() and the
                // Clearcut client binding.
                return TransmitterFactory.create(this.component.transmitterConfig(), (ClearcutClient) this.component.clearcutClientProvider.get());
            case 149:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    com.google.common.base.Optional optionalConfig = (com.google.common.base.Optional) this.component.optionalConfigProvider.get();
                    String stampVersion = (String) this.component.versionNameProvider.get();
                    // The version name from versionNameProvider is passed to the stamper as it is,
                    // with no null check here.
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
            case 152:
                {
                    AppComponent component = this.component;
                    Provider3 contextProvider = component.contextProvider::get;
                    Provider3 primesExecutor = component.primesExecutorProvider::get;
                    Provider3 apiDependency = component.primesApiDependencyProvider::get;
                    Provider3 apiOptions = component.primesApiOptionsProvider::get;
                    // All four inputs are bound references, and the null byte array selects this
                    // TilesBackendDataController overload. Cases 117, 131, 244, 263 and 375 reach
                    // other constructors or read the binding.
                    return new TilesBackendDataController(contextProvider, primesExecutor, apiDependency, apiOptions, (byte[]) null);
                }
            case 153:
                {
                    AppComponent component = this.component;
                    // Both references are bound before the branch, so both provider fields are
                    // read even though only one get runs.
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
                    // A null executor from the chosen provider throws NullPointerException here.
                    dagger.internal.Preconditions.checkNotNullFromProvides(executor);
                    return executor;
                }
            case 154:
                {
                    ListeningScheduledExecutorService scheduledExecutor = (ListeningScheduledExecutorService) this.component.scheduledExecutorProvider.get();
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.lifecycleTrackerProvider.get();
                    // The bundle pairs the scheduled executor with the tracker from
                    // lifecycleTrackerProvider.
                    return new ExecutorBundle(scheduledExecutor, lifecycleTracker);
                }
            case 155:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    SamplingConfig samplingConfig = (SamplingConfig) this.component.samplingConfigProvider.get();
                    // This AppLifecycleTracker overload takes a sampling config. Case 158 builds
                    // one from the context alone.
                    return new AppLifecycleTracker(context, samplingConfig);
                }
            case 156:
                {
                    Object o = this.component.samplingSourceProvider.get();
                    Object defaults = SamplingConfig.DEFAULT;
                    SamplingSource samplingSource = (SamplingSource) o;
                    // The sampling config is built from the sampling source value alone.
                    return new SamplingConfig(samplingSource);
                }
            case 157:
                {
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.primesLifecycleProvider.get();
                    // The sampling source is built on primesLifecycleProvider's tracker, not
                    // lifecycleTrackerProvider's.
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
                    // The rate limiter is given the Random from randomProvider and the
                    // SamplingRandom from samplingRandomProvider.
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
                    // The SamplingRandom wraps the Random from randomProvider, the same binding
                    // that case 159 reads.
                    return new SamplingRandom(random);
                }
            case 163:
                // A literal true, boxed to Boolean.TRUE.
                return true;
            case 164:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // Whether crash metrics are enabled is read from the flags for this context
                    // when the case runs.
                    return PrimesCrashFlags.INSTANCE.get().isEnabled(context);
                }
            case 165:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    com.google.common.base.Optional optionalSupplier = this.component.optionalSupplier();
                    Provider supplier = new PrimesSupplier(context, 14);
                    optionalSupplier.orGet(supplier);
                    // The result is always the value of this PrimesSupplier. The
                    // optionalSupplier.orGet call does not change what is returned.
                    Object value = supplier.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(value);
                    return value;
                }
            case 166:
                {
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    Provider3 globalDefaults = PrimesDefaults.globalDefaults;
                    absent.or(globalDefaults);
                    // Whatever absent.or returns, this case always returns globalDefaults.get().
                    return globalDefaults.get();
                }
            case 167:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return ProfilingFlags.INSTANCE.get().isEnabled(context);
                }
            case 168:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    ProfilingConfig profilingConfig = ProfilingFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(profilingConfig);
                    // The profiling config for this context. A null config throws
                    // NullPointerException instead of being returned.
                    return profilingConfig;
                }
            case 169:
                return WearServiceProviders.provideCpuConfig();
            case 170:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.lifecycleTrackerProvider.get();
                    ListeningScheduledExecutorService scheduledExecutor = (ListeningScheduledExecutorService) this.component.scheduledExecutorProvider.get();
                    Provider2 cpuDependency = DoubleCheck.lazy(this.component.cpuDependencyProvider)::get;
                    // The sampling rule and the CPU handler come from component helpers typed as
                    // Object and are cast only just before construction. A value of the wrong type
                    // would throw ClassCastException at those casts.
                    Object o = this.component.cpuSamplingConfig();
                    Object o1 = this.component.cpuHandler();
                    AppComponent component = this.component;
                    Provider3 cpuOptions = component.cpuOptionsProvider::get;
                    Executor executor = (Executor) component.primesExecutorProvider.get();
                    CpuHandler cpuHandler = (CpuHandler) o1;
                    SamplingRule samplingRule = (SamplingRule) o;
                    return new CpuMetricService(dependencies, context, lifecycleTracker, scheduledExecutor, cpuDependency, samplingRule, cpuHandler, cpuOptions, executor);
                }
            case 171:
                {
                    // com.google.common.base.Optional.fromNullable covers a null optionalCpuConfigProvider field. In
                    // that case PrimesDefaults.cpuDefaults supplies the options. Either way the
                    // chosen provider's value is checked to be non-null.
                    CpuOptions cpuOptions = (CpuOptions) ((Provider3) com.google.common.base.Optional.fromNullable(this.component.optionalCpuConfigProvider).or(PrimesDefaults.cpuDefaults)).get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(cpuOptions);
                    return cpuOptions;
                }
            case 172:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    PrimesFlagConfig flagConfig = CpuFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(flagConfig);
                    return flagConfig;
                }
            case 173:
                return WearServiceProviders.provideBatteryConfig();
            case 174:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.lifecycleTrackerProvider.get();
                    Provider2 batteryDependency = DoubleCheck.lazy(this.component.batteryDependencyProvider)::get;
                    Object o = this.component.batteryMonitorProvider.get();
                    AppComponent component = this.component;
                    Provider3 batteryCallbacks = component.batteryCallbacksProvider::get;
                    Provider3 batteryListeners = component.batteryListenersProvider::get;
                    Executor executor = (Executor) component.primesExecutorProvider.get();
                    BatteryNotifier batteryNotifier = (BatteryNotifier) this.component.batteryNotifierProvider.get();
                    Object o1 = this.component.batteryHandler();
                    AppComponent appComponent = this.component;
                    Provider3 batteryExtras = appComponent.batteryExtrasProvider::get;
                    Provider3 batterySettings = appComponent.batterySettingsProvider::get;
                    PrimesBatteryMonitor batteryMonitor = (PrimesBatteryMonitor) o;
                    Handler2 handler = (Handler2) o1;
                    // Of the twelve arguments, the battery dependency is a Lazy, and callbacks,
                    // listeners, extras and settings are bound references. The rest are fetched
                    // now, with the monitor and the handler cast from Object values.
                    return new BatteryMetricService(dependencies, context, lifecycleTracker, batteryDependency, batteryMonitor, batteryCallbacks, batteryListeners, executor, batteryNotifier, handler, batteryExtras, batterySettings);
                }
            case 175:
                {
                    // Same fallback as the CPU options: battery options come from
                    // optionalBatteryConfigProvider when that field is set, otherwise from
                    // PrimesDefaults.batteryDefaults.
                    BatteryOptions batteryOptions = (BatteryOptions) ((Provider3) com.google.common.base.Optional.fromNullable(this.component.optionalBatteryConfigProvider).or(PrimesDefaults.batteryDefaults)).get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(batteryOptions);
                    return batteryOptions;
                }
            case 176:
                {
                    Provider2 batteryConfigLazy = DoubleCheck.lazy(this.component.batteryConfigProvider)::get;
                    AppComponent component = this.component;
                    Provider3 batteryOptions = component.batteryOptionsProvider::get;
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    Executor executor = (Executor) component.primesExecutorProvider.get();
                    // Battery config sits behind a Lazy, options is a bound reference, and the
                    // optional slot is always absent. Only the executor is resolved now.
                    return new PrimesBatteryMonitor(batteryConfigLazy, batteryOptions, absent, executor);
                }
            case 177:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // Whether jank metrics are enabled for this context, read when the case runs.
                    return JankFlags.INSTANCE.get().isEnabled(context);
                }
            case 178:
                {
                    PrimesClock clock = (PrimesClock) this.component.primesClockProvider.get();
                    return new BatteryCollector();
                }
            case 179:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    PrimesFlagConfig flagConfig = JankFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(flagConfig);
                    return flagConfig;
                }
            case 180:
                {
                    BatteryStats batteryStats = (BatteryStats) this.component.batteryStatsProvider.get();
                    // The notifier wraps the battery stats from batteryStatsProvider.
                    return new BatteryNotifier(batteryStats);
                }
            case 181:
                {
                    PrimesClock clock = (PrimesClock) this.component.primesClockProvider.get();
                    return new FrameTimeSource();
                }
            case 182:
                {
                    // Priority 10 matches Process.THREAD_PRIORITY_BACKGROUND. The thread must be
                    // started before getLooper, which waits until the looper exists. Nothing here
                    // quits the thread, so it lives as long as the process keeps it.
                    HandlerThread thread = new HandlerThread("Primes-Jank", 10);
                    thread.start();
                    Looper looper = thread.getLooper();
                    // The Handler is bound to the new thread's looper, so messages posted to it
                    // run on the Primes-Jank thread rather than the caller's thread. Every call
                    // starts another such thread.
                    return new Handler(looper);
                }
            case 183:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return JankFlags.INSTANCE.get().isMonitoringEnabled(context);
                }
            case 184:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return JankFlags.INSTANCE.get().isTracingEnabled(context);
                }
            case 185:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    JankFlagConfig jankConfig = JankFlags.INSTANCE.get().jankConfig(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(jankConfig);
                    return jankConfig;
                }
            case 186:
                // The jank config is produced without any inputs.
                return WearServiceProviders.provideJankConfig();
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
                    // The sampling rule comes from samplingConfig(), and the crash handler
                    // helper's result is cast to TilesBackendDataController. The slot after the
                    // sampling rule is fed from EmptyProvider.INSTANCE through its own Lazy.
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
            case 189:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // Cases 189, 190 and 191 each read one crash config from PrimesCrashFlags for
                    // this context and reject a null result with NullPointerException.
                    CrashLoopConfig crashLoopConfig = PrimesCrashFlags.INSTANCE.get().crashLoopConfig(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(crashLoopConfig);
                    return crashLoopConfig;
                }
            case 190:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    NativeCrashConfig nativeCrashConfig = PrimesCrashFlags.INSTANCE.get().nativeCrashConfig(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(nativeCrashConfig);
                    return nativeCrashConfig;
                }
            case 191:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    CrashFlagConfig crashConfig = PrimesCrashFlags.INSTANCE.get().crashConfig(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(crashConfig);
                    return crashConfig;
                }
            case 192:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.lifecycleTrackerProvider.get();
                    ListeningScheduledExecutorService scheduledExecutor = (ListeningScheduledExecutorService) this.component.scheduledExecutorProvider.get();
                    Provider2 jankConfigLazy = DoubleCheck.lazy(this.component.jankConfigProvider)::get;
                    Provider2 jankDependency = DoubleCheck.lazy(this.component.jankDependencyProvider)::get;
                    AppComponent component = this.component;
                    Provider3 jankOptions = component.jankOptionsProvider::get;
                    Executor executor = (Executor) component.primesExecutorProvider.get();
                    // The jank config and the jank dependency are separate Lazy handles, each
                    // built at most once for this service. The options are a bound reference.
                    return new JankMetricService(dependencies, lifecycleTracker, scheduledExecutor, jankConfigLazy, jankDependency, jankOptions, executor);
                }
            case 193:
                {
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    Provider3 jankDefaults = PrimesDefaults.jankDefaults;
                    absent.or(jankDefaults);
                    // The value returned is always jankDefaults.get().
                    return jankDefaults.get();
                }
            case 194:
                {
                    Provider3 jankConfig = this.component.jankConfigProvider::get;
                    // The jank config is a bound reference, so each get calls jankConfigProvider
                    // again instead of caching one value in the monitor.
                    return new JankMonitor(jankConfig);
                }
            case 195:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    PrimesFlagConfig flagConfig = FrameFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(flagConfig);
                    return flagConfig;
                }
            case 196:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    ListeningScheduledExecutorService scheduledExecutor = (ListeningScheduledExecutorService) this.component.scheduledExecutorProvider.get();
                    Provider2 memoryDependency = DoubleCheck.lazy(this.component.memoryDependencyProvider)::get;
                    AppComponent component = this.component;
                    Provider3 memoryOptions = component.memoryOptionsProvider::get;
                    PrimesClock clock = (PrimesClock) component.primesClockProvider.get();
                    Provider3 memoryListeners = this.component.memoryListenersProvider::get;
                    // The memory dependency is a Lazy, and memory options and listeners are bound
                    // references read from the component at this point.
                    return new MemoryMetricService(dependencies, context, scheduledExecutor, memoryDependency, memoryOptions, memoryListeners);
                }
            case 197:
                {
                    com.google.common.base.Optional absent = com.google.common.base.Optional.absent();
                    Provider3 memoryDefaults = PrimesDefaults.memoryDefaults;
                    absent.or(memoryDefaults);
                    // The value returned is always memoryDefaults.get().
                    return memoryDefaults.get();
                }
            case 198:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    PrimesFlagConfig flagConfig = MemoryFlags.INSTANCE.get().config(context);
                    dagger.internal.Preconditions.checkNotNullFromProvides(flagConfig);
                    return flagConfig;
                }
            case 199:
                {
                    PrimesClock clock = (PrimesClock) this.component.primesClockProvider.get();
                    DoubleCheck.lazy(this.component.memoryDependencyProvider);
                    Context context = (Context) this.component.contextProvider.get();
                    return new MemoryCollector(context);
                }
            default:
                // Indices below 100 or from 200 up land here.
                throw new AssertionError(index);
        }
    }

    // graphB: cases 200+
    // Cases 200-299 that nothing reads (no injector or entry point reads their binding fields), moved
    // verbatim from ServiceFactory.createThirdGroup; they name types and members declared nowhere.
    private final Object createThirdGroup() {
        int index = this.index;
        // Timer sampling uses 2 windows unless the extended timer flag asks for 3.
        int defaultWindows = 2;
        // Shared by cases 268 and 278, which both return false.
        Boolean disabled = false;
        switch (index) {
            case 201:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    Context context = (Context) this.component.contextProvider.get();
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.component.lifecycleTrackerProvider.get();
                    Executor executor = (Executor) this.component.primesExecutorProvider.get();
                    Provider2 timerDependency = DoubleCheck.lazy(this.component.timerDependencyProvider)::get;
                    TimerSampler timerSampler = this.component.timerSampler();
                    Provider3 timerOptions = this.component.timerOptionsProvider::get;
                    // The timer sampler comes from the component's timerSampler() helper. The
                    // timer options are a bound reference and the timer dependency a Lazy.
                    return new TimerMetricService(dependencies, context, lifecycleTracker, executor, timerDependency, timerSampler, timerOptions);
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
                    // The storage dependency and the storage options dependency are wrapped in two
                    // separate Lazy handles, and the sampling rule comes from samplingConfig().
                    return new StorageMetricService(dependencies, scheduledExecutor, storageDependency, storageOptionsDependency, storageOptions, samplingRule);
                }
            case 210:
                {
                    MetricDependencies dependencies = (MetricDependencies) this.component.metricDependenciesProvider.get();
                    Executor executor = (Executor) this.component.primesExecutorProvider.get();
                    Provider2 traceDependency = DoubleCheck.lazy(this.component.traceDependencyProvider)::get;
                    AppComponent component = this.component;
                    Provider3 traceOptions = component.traceOptionsProvider::get;
                    SamplingRule samplingRule = component.samplingConfig();
                    // The trace dependency is a Lazy, the trace options a bound reference, and the
                    // executor and sampling rule are resolved now.
                    return new TraceService(dependencies, executor, traceDependency, traceOptions, samplingRule);
                }
            case 213:
                {
                    Object o = this.component.traceServiceProvider.get();
                    com.google.common.base.Optional optionalTrace = this.component.optionalTraceSupplier();
                    // The trace service is fetched as an Object and cast. The wrapper pairs it
                    // with the optional trace supplier from the component.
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
                    // The network collector and network config are cast from Object values. The
                    // last argument is always an absent Guava Optional.
                    return new NetworkMetricService(dependencies, (NetworkCollector) o, scheduledExecutor, networkDependency, (NetworkConfig) o1, threadConfig, networkOptions, executor, absent);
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
                    // Crash, jank and memory metrics go in as provider fields, not values,
                    // alongside the resolved lifecycle tracker.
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
                    // This ImageImpl overload takes six providers and a trailing null. Case 374
                    // builds ImageImpl from resolved values instead.
                    return new ImageImpl(contextProvider, featureFlags, complicationInfo, tileOptions, imageDependency, imageOptions, null);
                }
            case 236:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    // Complication info is read from its per-context holder, not constructed here.
                    return (ComplicationInfo) ComplicationInfos.INSTANCE.get(context);
                }
            case 237:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    return (WatchFaceStore) WatchFaceStores.INSTANCE.get(context);
                }
            case 238:
                // Wear utils, tile wrapper and home components are Lazy handles. Making them
                // builds none of those bindings.
                return new StreamConnector((Context) this.component.contextProvider.get(), DoubleCheck.lazy(this.component.wearUtilsProvider), DoubleCheck.lazy(this.component.tileWrapperProvider), DoubleCheck.lazy(this.component.homeComponentsProvider));
            case 239:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    Provider2 phoneDependency = DoubleCheck.lazy(this.component.phoneDependencyProvider)::get;
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    HomeHelper alertHelper = (HomeHelper) this.component.alertHelperProvider.get();
                    Object o = this.component.alertSettingsProvider.get();
                    // The phone dependency is a Lazy. The alert settings are fetched as an Object
                    // and cast when passed.
                    return new AlertManager(context, phoneDependency, syncManager, elapsedTimes, alertHelper, (AlertSettings) o);
                }
            case 240:
                // Same field as case 51, so both bindings resolve to the filter held by
                // StreamExtras.
                return ((StreamExtras) this.component.streamExtrasProvider.get()).filter;
            case 241:
                {
                    Object o = this.component.alertSettingsProvider.get();
                    // This HomeHelper overload takes alert settings. Cases 107 and 305 use other
                    // overloads.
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
                // The tile wrapper is a Lazy handle. The context, elapsed times and ambient
                // delegate are fetched now.
                return new TilesBackendDataController((Context) this.component.contextProvider.get(), DoubleCheck.lazy(this.component.tileWrapperProvider), (ElapsedTimes) this.component.elapsedTimesProvider.get(),
                        (AmbientDelegate) this.component.ambientDelegateProvider.get());
            case 245:
                return new AmbientDelegate((Context) this.component.contextProvider.get(), null, null);
            case 246:
                return AppComponentFactory.provideAmbientStreamHelper((Context) this.component.contextProvider.get(), (SyncManager) this.component.syncManagerProvider.get(), (WatchStreamHelper) this.component.ambientStreamHelperProvider.get(), (ExecutorProvider) this.component.executorsProvider.get(),
                        (HomeHelper) this.component.ambientHelperProvider.get());
            case 247:
                // Ambient state here and ambient mode in case 249 are produced from the same two
                // inputs, the ambient shim and home components, by different factory methods.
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
                    // All four inputs are Lazy handles, so the state holder is built without
                    // resolving any of them.
                    return new StreamStateHolder(stateDependency, homeSettingsLazy, wearUtilsLazy, tileWrapperLazy);
                }
            case 253:
                return AndroidModule.provideBluetoothState((Context) this.component.contextProvider.get());
            case 254:
                return AndroidModule.providePowerState((Context) this.component.contextProvider.get());
            case 255:
                // Seven arguments, fetched in order. The channels come from the streamChannels()
                // helper, as in case 4.
                return ComponentFactory4.provideComplicationInfoCache((ElapsedTimes) this.component.elapsedTimesProvider.get(), (Context) this.component.contextProvider.get(), (ComplicationInfoCache) this.component.complicationInfoCacheProvider.get(), (ComplicationInfo) this.component.complicationInfoProvider.get(),
                        this.component.streamChannels(), (FeatureFlags) this.component.featureFlagsProvider.get(), (SyncManager) this.component.syncManagerProvider.get());
            case 256:
                return AndroidModule.provideLocaleState((Context) this.component.contextProvider.get());
            case 258:
                return AndroidModule.provideTimeZone();
            case 259:
                return new DeviceInfo((Context) this.component.contextProvider.get());
            case 261:
                {
                    Handler2 handler = this.component.controllerHandler();
                    Object o = this.component.controllerProvider.get();
                    Shim shim = (Shim) this.component.controllerShimProvider.get();
                    ElapsedTimes elapsedTimes = (ElapsedTimes) this.component.elapsedTimesProvider.get();
                    TilesBackendDataController controller = (TilesBackendDataController) o;
                    // The shim is fetched third but passed first, so the argument order differs
                    // from the fetch order.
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
                    // The notifier flag comes from a component method and the tile options stay a
                    // bound reference. The package name and the resolved package name are both
                    // taken from this context.
                    boolean notifierEnabled = this.component.isComplicationNotifierEnabled();
                    Provider3 tileOptions = this.component.tileOptionsProvider::get;
                    // dataStore.load() runs once here, so the notifier starts from the data
                    // present when it is created.
                    return new ComplicationNotifier(context, dataStore.load(), context.getPackageName(), WearUtils.resolvePackageName(context), notifierEnabled, tileOptions);
                }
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
                // Takes the value out of the component's flag snapshot at build time.
                return this.component.flagSnapshot().value();
            case 274:
                // Cases 274 to 277 each return one flag from ConfigDefaults, read when the case
                // runs.
                return ConfigDefaults.streamFlag();
            case 275:
                return ConfigDefaults.overviewFlag();
            case 276:
                return ConfigDefaults.carouselFlag();
            case 277:
                return ConfigDefaults.launcherFlag();
            case 280:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    BatteryStatusManager statusManager = new BatteryStatusManager(context);
                    if (BatteryStatusManager.USE_BATTERY_SAVER_SETTING) {
                        // The observer delivers through a Handler on the main looper, so
                        // battery-saver changes are handled on the main thread.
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
                    // Each call builds a new manager and registers a new content observer or
                    // receiver set for it.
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
                    // This CarrierInfo overload takes a CarrierConfigManager. Case 316 builds one
                    // from the context and a null.
                    return new CarrierInfo(manager);
                }
            case 284:
                {
                    Context context = (Context) this.component.contextProvider.get();
                    DoubleCheck.lazy(this.component.carrierDependencyProvider);
                    Provider2 phoneDependency = DoubleCheck.lazy(this.component.phoneDependencyProvider)::get;
                    Provider2 streamControllerLazy = DoubleCheck.lazy(this.component.streamControllerProvider)::get;
                    Provider2 featureAccessorLazy = DoubleCheck.lazy(this.component.featureAccessorProvider)::get;
                    ExecutorProvider executors = (ExecutorProvider) this.component.executorsProvider.get();
                    // The phone dependency, stream controller and feature accessor are Lazy
                    // handles, while the context and executors are resolved now.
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
                    // The assignment inside the argument list stores this.component in component
                    // before the third argument reads voiceHelperProvider through it, because Java
                    // evaluates arguments left to right. The voice dependency is passed as its
                    // provider, not its value.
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
                    // The battery status manager is fetched before the controller exists, and the
                    // new controller is added to its listeners below.
                    BatteryStatusManager statusManager = (BatteryStatusManager) this.component.batteryStatusManagerProvider.get();
                    HomeHelper voiceHelper = (HomeHelper) this.component.voiceHelperProvider.get();
                    VoiceController voiceController = new VoiceController(shim, manager, elapsedTimes, voiceHelper);
                    // The controller is registered as a battery status listener when it is built.
                    // Each call of this binding adds another listener to the status manager.
                    statusManager.addListener(voiceController);
                    return voiceController;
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
            default:
                // Covers missing indices such as 200, 202 to 205, and anything outside 201 to 298.
                throw new AssertionError(index);
        }
    }

    // Cases from 300 on that nothing reads, moved verbatim from ServiceFactory.get() likewise.
    private final Object createInlineGroup() {
        int index = this.index;
        // The outer switch has only a default branch, so every index reaches the inner switch
        // whatever index / 100 is.
        switch (index / 100) {
            default:
                {
                    // Preset so that raw value 2 can simply break out of the switch below.
                    // Null-cursor and default paths overwrite it.
                    int osType = 2;
                    boolean enabled = true;
                    // rawOsType starts at 0, so a cursor with no matching row maps to 3, the same
                    // as an unset Global setting.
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
                                // This MetricDependencies overload takes the context, executors
                                // and a bitmap cache, unlike the eight bound references used in
                                // case 145.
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
                                // UsageTracker gets the listening executor taken from the executor
                                // provider, not the provider itself.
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
                                // Of the nine arguments, the charging and phone dependencies are
                                // Lazy handles, and the call dependency, options and settings are
                                // bound references. Rules, voice controller and queue are resolved
                                // now.
                                result = new CallManager(context, chargingDependency, callDependency, callOptions, callSettings, phoneDependency, callRules, voiceController, callQueue);
                                break;
                            }
                        case 309:
                            // The flag value is unboxed to an int before it is returned.
                            result = ((Integer) FlagValues.callLimit.get()).intValue();
                            break;
                        case 310:
                            // Unboxed like case 309, so a null flag value throws
                            // NullPointerException. Cases 311, 315, 330 and 355 follow the same
                            // pattern.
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
                                // The accessibility helper and the phone dependency are Lazy
                                // handles, and the call listeners are a bound reference. Rules and
                                // carrier info are resolved before the queue is built.
                                result = new CallQueue(context, accessibilityHelperLazy, callBuilder, callListeners, phoneDependency, callRules, carrierInfo);
                                break;
                            }
                        case 315:
                            result = ((Integer) FlagValues.callListLimit.get()).intValue();
                            break;
                        case 316:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                // The null selects the two-argument CarrierInfo overload that
                                // takes a context.
                                result = new CarrierInfo(context, null);
                                break;
                            }
                        case 317:
                            {
                                DataClient dataClient = this.component.streamDataClient();
                                AppComponent component = this.component;
                                Provider3 launcherDependency = component.launcherDependencyProvider::get;
                                ExecutorProvider executors = (ExecutorProvider) component.executorsProvider.get();
                                // The data client comes from streamDataClient(), and the launcher
                                // dependency is a bound reference.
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
                                        // A null cursor breaks out of l2 and skips the mapping
                                        // switch, so this is the only path that returns 0.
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
                                                // Example: a row whose first column matches
                                                // "bluetooth_mode" with value 1 sets rawOsType to 1,
                                                // which maps to osType 1. A value of 2 leaves osType
                                                // at its preset 2.
                                                rawOsType = cursor.getInt(1);
                                            } catch (Throwable e) {
                                                try {
                                                    // The exception is rethrown once the finally has
                                                    // closed the cursor. closeFinally adds any close
                                                    // error to it as suppressed, so a failed read leaves
                                                    // this case and the normal close below is skipped.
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
                            // A shared SystemTimes instance, not a new object.
                            result = SystemTimes.INSTANCE;
                            break;
                        case 321:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = (SharedPreferences) PreferenceStores.INSTANCE.get(context);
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
                        case 326:
                            {
                                Context context = (Context) this.component.contextProvider.get();
                                result = new ErrorReporter(context);
                                break;
                            }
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
                                // The accessibility options are a bound reference and the refresh
                                // dependency a Lazy. The other five inputs are fetched now.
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
                                // The feature flags stay behind a Lazy handle. Case 334 fetches
                                // the same binding eagerly instead.
                                result = new DeviceModeMonitor(context, featureFlagsLazy);
                                break;
                            }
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
                            // Cases 341, 345 and 349 each take a different list from the same
                            // complication info: the watch face list, the pinned list and the
                            // recent list.
                            result = ((ComplicationInfo) this.component.complicationInfoProvider.get()).watchFaceList();
                            break;
                        case 342:
                            {
                                DisplayInfo displayInfo = (DisplayInfo) this.component.displayInfoProvider.get();
                                int width = displayInfo.width;
                                int height = displayInfo.height;
                                // Width and height are copied out of the display info once, so the
                                // ScreenSize does not follow later changes to it.
                                result = new ScreenSize(width, height);
                                break;
                            }
                        case 345:
                            result = ((ComplicationInfo) this.component.complicationInfoProvider.get()).pinnedList();
                            break;
                        case 346:
                            result = ((FeatureFlags) this.component.featureFlagsProvider.get()).isEnabled();
                            break;
                        case 348:
                            result = this.component.settingsSnapshot().value();
                            break;
                        case 349:
                            result = ((ComplicationInfo) this.component.complicationInfoProvider.get()).recentList();
                            break;
                        case 350:
                            result = new StateStore();
                            break;
                        case 353:
                            {
                                Vibrator vibrator = (Vibrator) this.component.vibratorProvider.get();
                                result = new ServiceHelper(vibrator);
                                break;
                            }
                        case 355:
                            result = ((Integer) FlagValues.watchFaceLimit.get()).intValue();
                            break;
                        case 356:
                            result = new CallDefaults();
                            break;
                        case 359:
                            result = new ClockFormat(null);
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
                        case 369:
                            {
                                // The flag is unboxed, so a null value throws
                                // NullPointerException. Example: with the feature flag off and
                                // this flag true, the carousel is used. With both off, the plain
                                // picker is used.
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
                                // The watch face dependency and listeners are bound references,
                                // and the loader dependency is a Lazy.
                                result = new WatchFaceLoader(context, watchFaceDependency, loaderDependency, watchFaceListeners);
                                break;
                            }
                        case 372:
                            {
                                AppComponent component = this.component;
                                Provider3 contextProvider = component.contextProvider::get;
                                Provider3 phoneOptions = component.phoneOptionsProvider::get;
                                Provider3 watchFaceOptions = component.watchFaceOptionsProvider::get;
                                Provider3 watchFaceDependency = component.watchFaceDependencyProvider::get;
                                // Case 370 wraps the loader dependency in DoubleCheck.lazy, while
                                // this case wraps it with ScopedProviders.scoped.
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
                                // This ImageImpl overload takes resolved values: the context, tile
                                // cache, executors, tile manager and elapsed times.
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
                            // Covers indices from 300 up with no case here, such as 322, 325 and
                            // 327.
                            throw new AssertionError(index);
                    }
                    // Every case that completes sets result before its break, so it is always
                    // assigned when this return is reached.
                    return result;
                }
        }
    }

}
