package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.euicc.EuiccManager;
import android.text.TextUtils;

/**
 * Static factory methods that build the home-screen object graph. Each method only constructs or
 * looks up objects from the arguments it is given and keeps no state of its own.
 */
public final class ModuleFactory implements kim {
    public static ContentQueryer createSettingsRepository(Context appContext,
            SyncManager localeObservableScope) {
        // The three suppliers share one SyncManager and differ only in their integer selector.
        // They are passed in the order ContentResolverQueryer's constructor expects, so swapping
        // them changes which setting each slot reads.
        ContentQueryer contentQueryer =  new ContentResolverQueryer(
                appContext.getContentResolver(),
                new SyncSettingSupplier(localeObservableScope, 3),
                new SyncSettingSupplier(localeObservableScope, 4),
                new SyncSettingSupplier(localeObservableScope, 5));
        return contentQueryer;
    }

    public static LauncherInfoStore createLauncherModel(
            AppIconLoader appIconLoader,
            SplashColorCache appUsageStore,
            boolean isRetailMode) {
        Intent mainIntent;
        // Retail mode changes only the launch intent. The item source, icon loader and usage store
        // passed below are the same in both modes.
        if (isRetailMode) {
            mainIntent = RetailLauncherIntent.retailIntent;
        } else {
            mainIntent = LauncherInfoStore.mainLauncherIntent;
        }
        return new LauncherInfoStore(
                jfu.a,
                mainIntent,
                appIconLoader,
                appUsageStore);
    }

    /**
     * Never throws on bad configuration: an empty or unrecognised mode falls back to NORMAL. A
     * non-empty flag value takes priority over the string resource default.
     */
    public static ModeLayout getNavigationMode(Context context) {
        String flagValue = (String) WearFlags.navigationMode.get();
        String defaultValue = context.getString(2132017870);
        // The resource default is consulted only when the flag is empty, and both sources go
        // through the same ilh.i call.
        String config = ilh.i(TextUtils.isEmpty(flagValue) ? iwz.a(defaultValue) : flagValue);

        ModeLayout navigationMode;

        // TextUtils.isEmpty also catches null here, which keeps a null name away from
        // Enum.valueOf.
        if (TextUtils.isEmpty(config)) {
            LogUtil.debug("NavigationModeUtil", "Navigation mode isn't set, using NORMAL.");
            navigationMode = ModeLayout.NORMAL;
        } else {
            try {
                // The name must match a ModeLayout constant exactly, including case. A value like
                // "normal" logs and falls back to NORMAL unless such a constant exists.
                navigationMode = Enum.valueOf(ModeLayout.class, config);
            } catch (IllegalArgumentException ignored) {
                LogUtil.debugFormat(
                        "NavigationModeUtil", "Unsupported navigation mode '%s', using NORMAL.", config);
                navigationMode = ModeLayout.NORMAL;
            }
        }

        krw.A(navigationMode);
        return navigationMode;
    }

    /**
     * Values are stored under the fixed name "battery_saver_prefs". A different name opens a
     * separate preference file and leaves the existing values unread.
     */
    public static SharedPreferences getBatterySaverPrefs(Context appContext) {
        return HomePrefsMigrations.openMigratingPreferences(appContext, "battery_saver_prefs");
    }

    public static SharedPreferences getSharedPrefs(Context appContext) {
        return (SharedPreferences) HomePrefsMigrations.defaultPrefs.get(appContext);
    }

    public static ComplicationStore createFeatureFlags() {
        return new SystemProviderMap();
    }

    public static ResourceBooleanReader getDrtInstance(Context appContext) {
        return (ResourceBooleanReader) ResourceBooleanReader.holder.get(appContext);
    }

    /**
     * Each call creates a new database helper and a new ComplicationProviderRegistry, so calling
     * it twice gives two registries over the same database.
     */
    public static ComplicationController createComplicationManager(Context context, ComplicationJobServiceFactory complicationJobServiceFactory, ComplicationPackageChecker complicationPackageUtils, WearUtils2 watchFaceSupport, ComplicationStore complicationFeatures, SyncManager complicationComponentProvider, lda drtComplicationManager) {
        ComplicationProviderRegistry globalComplication = new ComplicationProviderRegistry(context, complicationJobServiceFactory, new ComplicationsDatabase(new ComplicationsDbHelper(context)), complicationPackageUtils, complicationFeatures, drtComplicationManager);
        // Work runs on the named "ComplicationManagerExecutor". The Handler is bound to the main
        // looper, so anything posted through the Shim runs on the UI thread.
        return new ComplicationController(context, globalComplication, ((ExecutorProvider) ExecutorManager.flags.obtain(context)).getNamed("ComplicationManagerExecutor"), new Shim(new Handler(Looper.getMainLooper())), complicationComponentProvider);
    }

    public static EsimManager createSubscriptionSync(Context context, WatchFaceSupport watchFaceRegistry, HomeComponents homeTargetManager, ExecutorProvider executorProvider, ElapsedTimes watchFaceController) {
        return new EsimManager(context, executorProvider.getDefault(), executorProvider.getScheduled(), context.getSystemService(EuiccManager.class), watchFaceRegistry, homeTargetManager.nodeClient, homeTargetManager.messageClient, homeTargetManager.dataItemWriter, homeTargetManager.dataItemReader, new EsimPreferences(context), context.getSystemService(AlarmManager.class), watchFaceController);
    }

    public static Shim wrapSettings(ContentQueryer settingsRepository) {
        return new Shim(new CalendarProvider(settingsRepository, CalendarUris.DEFAULT));
    }

    public static Shim createAppHomeRef() {
        return new Shim(AppTarget.APP_HOME);
    }

    /**
     * Only the data item writer is taken from HomeComponents; its other clients are not used here.
     */
    public static HomeHelper createMessageSender(Shim appHomeRef, HomeComponents homeMessageSender) {
        return new HomeHelper(appHomeRef, homeMessageSender.dataItemWriter);
    }

    /**
     * The listener registry comes from a per-context holder, so the same context yields the shared
     * instance rather than a new one.
     */
    public static ButtonListModel createCrossDeviceManager(Context appContext, SyncManager ratConfiguration, WatchFaceSupport watchFaceRegistry, ExecutorProvider coroutinesExecutorProvider, HomeHelper messageSender) {
        PhenotypeFlagListenerRegistry alwaysOnHomePresenter = (PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.LOGGER.get(appContext);
        return new ButtonListModel(alwaysOnHomePresenter, watchFaceRegistry, messageSender, ratConfiguration, coroutinesExecutorProvider.getBackground(), coroutinesExecutorProvider.getNamed("CrossDeviceFeatureManager"));
    }

    /**
     * Uses only the capability and channel clients from HomeComponents.
     */
    public static WatchFaceSupport createAppSupport(Shim appHomeRef, HomeComponents homeWatchFaceSupport) {
        return new WatchFaceSupport(appHomeRef, homeWatchFaceSupport.capabilityClient, homeWatchFaceSupport.channelClient);
    }

    public static AppIconLoader createAppIconLoader(ResourceIconProvider htmlIconManager) {
        return new AppIconLoader(htmlIconManager);
    }

    public static HomeHelper createFkmFromDrf(ButtonListModel watchFaceCrossDeviceManager, khd drtBackChannelManager) {
        return new HomeHelper(watchFaceCrossDeviceManager, drtBackChannelManager);
    }

    public static ApiKey createIbg(ComplicationController complicationManager, ComplicationStore complicationCache, ComplicationConfigHelper complicationFactory) {
        return new ApiKey(complicationManager, complicationCache, complicationFactory);
    }

    public static TileResourceHandler createActivityHelper(Activity activity, Shim appHomeRef, lda drtCompanionDeviceCommunicator) {
        return new TileResourceHandler(activity, appHomeRef, drtCompanionDeviceCommunicator);
    }

    public static Shim createUa(DataItemWriter watchFaceSender) {
        return new Shim(watchFaceSender);
    }

    public static ButtonListModel createDrf(Context appContext, ixl companionWatchFaceSender, Shim appHomeRef, SharedPreferences batterySaverPreferences, ExecutorProvider executorProvider, TileWrapper tileRetailWindow) {
        return new ButtonListModel(appContext, companionWatchFaceSender, appHomeRef, batterySaverPreferences, executorProvider, tileRetailWindow);
    }

    /**
     * Passes all twelve arguments through unchanged and in the same order, with the timestamp
     * last.
     */
    public static DefaultLauncherCtrl createDnb(TileResourceHandler activityHelper, HomeHelper messageRouter,
            DelayedAmbientEntry ambientStateListener, HomeHelper messageSender, LauncherHistoryManager launcherHistoryManager,
            LauncherInfoStore launcherModel, LauncherDataSet launcherItemsCollection, SharedPreferences prefs,
            Shim appHomeRef, Shim hasFeaturedAppsRef, ScrollHintController scrollHintController, long timestamp) {
        return new DefaultLauncherCtrl(activityHelper, messageRouter, ambientStateListener, messageSender,
                launcherHistoryManager, launcherModel, launcherItemsCollection, prefs, appHomeRef,
                hasFeaturedAppsRef, scrollHintController, timestamp);
    }

    @Override
    public final Object a() {
        throw null;
    }
}
