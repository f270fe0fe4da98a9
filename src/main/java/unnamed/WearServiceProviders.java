/*
 * Static factory methods that build and wire components for the wearable host. Several configs are
 * snapshots of FeatureConfigProvider values, and most controllers are constructed straight from
 * their arguments. Some methods pick an implementation by SDK level 30. createFriendlyAppNames and
 * createMutedAppsList also start asynchronous fetches and register listeners before they return,
 * so the objects they return are filled in later by callbacks. The instance method get is not
 * usable and throws on each call.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.clockwork.host.WearableHost;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import com.google.android.gms.common.api.GoogleApiClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesFlagProvider;
import com.google.android.clockwork.wcs.bugreport.dump.DumpableContentProvider;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao;
import com.google.android.libraries.wear.protogen.SettingSpec;

import com.google.common.base.Preconditions;
import java.util.Optional;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.regex.Pattern;

public final class WearServiceProviders implements InstanceFactory {
    public static NotificationListenerChecker newNotificationListenerChecker(Context context) {
        return new NotificationListenerChecker(context);
    }

    /**
     * Enabled state and rate limit are read once here, so later feature changes do not reach the
     * built config. The rate limit is narrowed to int by the cast.
     */
    public static JankConfigurations createSyncConfig() {
        JankConfigurationsBuilder jankConfigurationsBuilder = JankConfigurations.defaultBuilder();
        jankConfigurationsBuilder.setEnabled(FeatureConfigProvider.INSTANCE.get().jankEnabled());
        jankConfigurationsBuilder.setRateLimitPerSecond((int) FeatureConfigProvider.INSTANCE.get().jankRateLimitPerSecond());
        return jankConfigurationsBuilder.build();
    }

    /**
     * The value is taken from the current feature config at call time and fixed in the built spec.
     */
    public static ConfigurationSpec createSettingsConfig() {
        ConfigurationSpecBuilder builder = ConfigurationSpec.newBuilder();
        builder.setValue(FeatureConfigProvider.INSTANCE.get().settingsConfigValue());
        return builder.build();
    }

    public static RendererConfig createRendererConfig() {
        RendererConfigBuilder builder = RendererConfig.newBuilder();
        builder.setValue(FeatureConfigProvider.INSTANCE.get().rendererConfigValue());
        return builder.build();
    }

    public static LocalStore createLocalStore(Context context) {
        // The backend comes from a per-context holder and is wrapped in a new store on each call.
        return new LocalStoreImpl((LocalStoreBackend) HeadlessSetter.LOG.getInstance(context));
    }

    public static StringMapSyncer createFriendlyAppNames(Context context) {
        // Must run on the main thread, as the check requires.
        ThreadUtils.checkOnMainThread();
        // Preferences named "friendly_app_names" are opened through the migration helper and back
        // the map's local copy.
        SharedPreferences pref = HomePrefsMigrations.openMigratingPreferences(context,
                "friendly_app_names");
        TileWrapper helper = new TileWrapper(pref, null);
        GoogleApiClient store = WearableHost.getLegacySharedClient("27199212");
        HomeHelper client = new HomeHelper(store);
        StringMapSyncer listener = new StringMapSyncer(helper, client);
        HomeHelper mapClient = listener.dataItemMap;
        // Fetch results pass through two dispatchers: mode 11 wraps mode 13, which wraps the
        // syncer. This is how the loaded items reach it.
        CallbackDispatcher dispatcher = new CallbackDispatcher(listener, 13);
        if (LogUtil.isLoggable("AsyncDataItemStringMap")) {
            LogUtil.debug("AsyncDataItemStringMap", "getAll");
        }
        Object apiClient = mapClient.apiClient;
        Uri uri = (Uri) mapClient.uri;
        // The data items at the map's uri are fetched asynchronously, and the syncer is returned
        // before the fetch completes.
        WearableHost.setCallback(DataItemApi.fetch((GoogleApiClient) apiClient, uri, 1), new CallbackDispatcher(dispatcher, 11));
        return listener;
    }

    public static CloudSyncModule initializeWearableHost(Context context) {
        // The section is ended in finally, so the trace is closed even when any step throws.
        // prepare runs before WearableHost.initialize, and the module instance is read only after
        // both.
        TraceSection section = Trace2.beginSection("WearableHost.initialize");
        try {
            CloudSyncModule.prepare(context);
            WearableHost.initialize(context);
            CloudSyncModule service = (CloudSyncModule) CloudSyncModule.HOLDER.getInstance(context);
            return service;
        } finally {
            Trace2.endSection(section);
        }
    }

    public static Optional createEmptyOptional() {
        // requireNonNull passes because Optional.empty never returns null.
        Optional empty = Optional.empty();
        ActionSink.requireNonNull(empty);
        return empty;
    }

    public static MutedAppsManager createMutedAppsList(Context context, CloudSyncModule service, TilesBackendDataController settingsManager, Provider2 wearSettings) {
        MutedAppsManager helper;
        // API 30+ reads the muted apps from the settings store; older versions use the data item store.
        if (Build.VERSION.SDK_INT >= 30) {
            // On this path the implementation reads from the settings store. Below it does a
            // one-shot fetch, then subscribes to later changes.
            MutedAppsListImpl mutedAppsListImpl = new MutedAppsListImpl(settingsManager, wearSettings);
            helper = mutedAppsListImpl;
            TilesBackendDataController backendDataController = mutedAppsListImpl.settingsManager;
            SettingSpec setting = MutedAppsSetting.MUTED_APPS_SETTING;
            Intrinsics.checkNotNullParameter(setting, "setting");
            String path = setting.getPath();
            // The calling app must be listed as a reader of the muted-apps setting, or an
            // IllegalStateException is thrown before any fetch starts.
            if (!setting.getReaders().contains(backendDataController.context)) {
                throw new IllegalStateException("Illegal setting fetch: app=" + backendDataController.context + " is not reader for setting=" + setting);
            }

            TaskScope fetchScope = TaskScopes.create((TaskDispatcher) ((MultimapWrapper) backendDataController.store).delegate);
            // The result holder starts with no bytes. The launched task fills it, and its future
            // then calls the list's callback in mode 0.
            SettingFetchResult fetchResult = new SettingFetchResult((byte[]) null, (byte[]) null);
            TaskLauncher.launch(fetchScope, null, new SettingFetchTask(backendDataController, setting, path, fetchResult, null), 3);
            fetchResult.getFuture().onComplete(new MutedAppsSyncCallback(mutedAppsListImpl, 0));

            TilesBackendDataController settingsController = mutedAppsListImpl.settingsManager;
            SettingSpec mutedSetting = MutedAppsSetting.MUTED_APPS_SETTING;
            Intrinsics.checkNotNullParameter(mutedSetting, "setting");
            String settingPath = mutedSetting.getPath();
            MultimapWrapper subscription;
            // Local settings are served from the database, and other settings from the remote
            // store. Both feed a source whose read-only view is the subscription.
            if (SettingSpecs.isLocal(mutedSetting)) {
                Object localStore = settingsController.localStore;
                Intrinsics.checkNotNullParameter(mutedSetting, "setting");
                MultimapWrapper source = new MultimapWrapper(null, null, null);
                subscription = source.asReadOnly();
                Class payloadType = mutedSetting.getPayloadType();
                ValueFlow valueFlow;
                // Both the primitive and boxed class objects are checked, since a payload type may
                // be given as either.
                if (AmbientLifecycleObserverKt.m(payloadType, int.class)
                        || AmbientLifecycleObserverKt.m(payloadType, Integer.class)) {
                    Object dao = ((LocalSettingsStore) localStore).dao;
                    // The query has one placeholder, bound to the setting path at index 1 on the
                    // next line.
                    SqlQuery query = SqlQuery.create("SELECT `value` FROM int_setting WHERE `path` = ?", 1);
                    query.bindString(1, settingPath);
                    SettingsDao settingsDao = (SettingsDao) dao;
                    valueFlow = QueryFlows.create(settingsDao.database, new String[]{"int_setting"}, new SettingQueryCallable(settingsDao, query, 0));
                } else {
                    if (!AmbientLifecycleObserverKt.m(payloadType, boolean.class)
                            && !AmbientLifecycleObserverKt.m(payloadType, Boolean.class)) {
                        // Only int and boolean payloads are supported locally. Any other type
                        // throws here, before a task is launched.
                        throw new UnsupportedOperationException("Custom local settings are not supported");
                    }
                    Object dao = ((LocalSettingsStore) localStore).dao;
                    SqlQuery query = SqlQuery.create("SELECT `value` FROM bool_setting WHERE `path` = ?", 1);
                    query.bindString(1, settingPath);
                    SettingsDao settingsDao = (SettingsDao) dao;
                    valueFlow = QueryFlows.create(settingsDao.database, new String[]{"bool_setting"}, new SettingQueryCallable(settingsDao, query, 1));
                }
                LocalSettingsStore settingsStore = (LocalSettingsStore) localStore;
                // The collecting task copies flow values into the source. It is stored in the
                // subscriptions map, keyed by the read-only view.
                LaunchedTask task = TaskLauncher.launch(TaskScopes.create((TaskDispatcher) ((MultimapWrapper) settingsStore.scopeHolder).delegate), null, new SettingCollector(valueFlow, source, null), 3);
                ((Map) settingsStore.subscriptions).put(subscription, task);
            } else {
                Object remoteStore = settingsController.remoteStore;
                Intrinsics.checkNotNullParameter(mutedSetting, "setting");
                MultimapWrapper source = new MultimapWrapper(null, null, null);
                subscription = source.asReadOnly();
                SupervisorHandle supervisor = KotlinIntrinsics.newSupervisor();
                RemoteSettingsStore remote = (RemoteSettingsStore) remoteStore;
                // The remote fetch runs in a scope whose context includes a new supervisor handle,
                // and it writes into the same source.
                TaskLauncher.launch(TaskScopes.create(((TaskContext) ((MultimapWrapper) remote.scopeHolder).delegate).plus(supervisor)), null, new RemoteSettingFetchTask(remote, settingPath, source, mutedSetting, subscription, null), 3);
            }

            // Mode 1 of the callback handles updates from the subscription, while mode 0 handled
            // the one-shot fetch.
            MutedAppsSyncCallback updateCallback = new MutedAppsSyncCallback(mutedAppsListImpl, 1);
            Object stream = subscription.delegate;
            SettingObserver observer = new SettingObserver(updateCallback);
            Preconditions.checkNotNull(NoOpAction.INSTANCE, "onSubscribe is null");
            ObserverWrapper wrapper = new ObserverWrapper(observer);
            ((SettingStream) stream).subscribe(wrapper);
            ((HomeUpdateNotifController) mutedAppsListImpl.notifierProvider.get()).addEntry(helper);
            // Registered for dumps only through a weak reference, so this entry does not keep the
            // list reachable.
            DumpableContentProvider.a.put("MutedAppsList", new WeakReference<>(helper));
        } else {
            MutedAppsStore store = (MutedAppsStore) MutedAppsStore.HOLDER.get(context);
            helper = store;
            // Below SDK 30 the store is a per-context holder instance and needs its sync module
            // and notifier set before the fetch and listener registration below.
            store.helper = service;
            store.listener = (HomeUpdateNotifController) wearSettings.get();
            // The muted-apps data items are fetched once. Results are delivered through dispatcher
            // mode 12 to the store, which is then registered for "mutedapps" changes on the sync
            // module.
            ContactHandle task = DataItemApi.fetch(store.client, MutedAppsStore.mutedAppsUri, 1);
            CallbackDispatcher dispatcher = new CallbackDispatcher(store, 12);
            Pattern pattern = WearableHost.SLASH_PATTERN;
            WearableHost.setCallback(task, dispatcher);
            store.helper.addListener("mutedapps", store);
            HomeUpdateNotifController listener = store.listener;
            NullChecks.checkNotNull(listener);
            listener.addEntry(helper);
        }

        return helper;
    }

    public static WatchFaceNotifier createFavorites(Context context, SharedPreferences prefs, ListenableDataApiWriter provider, Shim provider2, LocalNodeIdProvider nodeIdProvider) {
        WatchFaceNotifier means;
        // Below SDK 30 the passed preferences are ignored, and the migrating "WatchFaceFavorites"
        // preferences are opened instead. From SDK 30 the passed preferences are used as given.
        if (Build.VERSION.SDK_INT < 30) {
            means = new WatchFaceNotifier(context, provider, provider2, nodeIdProvider, HomePrefsMigrations.openMigratingPreferences(context, "WatchFaceFavorites"));
        } else {
            means = new WatchFaceNotifier(context, provider, provider2, nodeIdProvider, prefs);
        }

        return means;
    }

    public static LocalSettingsStore createLocalSettingsStore(Context context, StoreOptions options) {
        return new LocalSettingsStore(context, options);
    }

    public static TileConfigManager createTileConfigManager(DatabaseTileConfigStore configStore, Provider2 provider) {
        return new TileConfigManager(configStore, provider);
    }

    public static MutedAppsListener createSessionHolder(Context context, Provider2 bp, Provider2 wearSettings) {
        return new MutedAppsListener(context, bp, wearSettings);
    }

    public static NotificationFrequencyTracker createAppRegistry(Provider2 tracker) {
        return new NotificationFrequencyTracker(tracker);
    }

    public static FixedFlagProvider createTimeWindow(long beforeMs, long afterMs, long offBodyBeforeBatchMs, long offBodyAfterBatchMs) {
        return new FixedFlagProvider(beforeMs, afterMs, offBodyBeforeBatchMs, offBodyAfterBatchMs);
    }

    public static AlertingRegulator createSubscriber(OffBodyFilter offBodyFilter, InterruptionFilter interruptionFilter, TheaterModeFilter theaterModeFilter) {
        // The three filters are passed in this order, with a fixed fourth argument of 2.
        return new AlertingRegulator(offBodyFilter, interruptionFilter, theaterModeFilter, 2);
    }

    public static HomeUpdateNotifController createMutedApps(Context context, Provider2 bp, Provider2 wearSettings) {
        return new HomeUpdateNotifController(context, bp, wearSettings);
    }

    public static MutedAppsTracker createFavoritesController(Context context, NotificationFrequencyTracker richAlertPool, Provider2 tracker, Shim dataItemHelper, ListenableDataApiWriter timer, ExecutorProvider legacyRichNotifications, AppIconEncoder tasExecutorService) {
        return new MutedAppsTracker(context, richAlertPool, tracker, dataItemHelper, timer, legacyRichNotifications, tasExecutorService);
    }

    public static TileWrapper createProtoTilesSettings(Context context, ExecutorProvider tasExecutorService, Optional savingZoomStore, ProtoTilesFlagProvider flagProvider) {
        return new TileWrapper(context, tasExecutorService, savingZoomStore, flagProvider);
    }

    public static DatabaseTileConfigStore createAppsController(Context context, TileHandler handler, TileScreenshotDao bigTileImageViewBuilder, Provider3 asset, NoCacheTileStore tilelessCardUpdater, TileWrapper settingsListener, Shim apiClientHelper, ListenableDataApiWriter timer, LocalNodeIdProvider constants, Provider2 bp, LocalStore predicate, HomeComponents layoutId, Provider3 imageProcessor) {
        return new DatabaseTileConfigStore(context, handler, bigTileImageViewBuilder, asset, tilelessCardUpdater, settingsListener, apiClientHelper, timer, constants, bp, predicate, layoutId, imageProcessor);
    }

    public static SysUiStateHolder createFlowHolder(Shim tasExecutorService) {
        // The second constructor argument is always null here.
        return new SysUiStateHolder(tasExecutorService, null);
    }

    @Override
    public final Object get() {
        // Throwing null raises a NullPointerException on every call, so the factory works only
        // through its static methods.
        throw null;
    }
}
