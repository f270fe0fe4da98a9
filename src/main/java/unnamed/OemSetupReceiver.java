/*
 * Collects OEM setup defaults and publishes them as a wearable data item. requestSetupDefaults
 * sends an ordered broadcast with this receiver as the final result receiver, so onReceive runs on
 * the main thread with whatever extras the providers added. onReceive turns those extras into a
 * DataMap wrapped in OemSetupData, saves preferences, schedules the default watch face and writes
 * the data item through putDataItem. Two volatile flags, dataItemReceived and watchFaceReceived,
 * gate checkCompletion, which posts OemSetupFinishTask to the handler only once both are true.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;

import com.google.android.gms.wearable.Wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.home.setup.OemSetupService;
import com.google.android.clockwork.wcs.setup.OemPromotedWatchfaces;

import com.google.android.gms.wearable.DataMap;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class OemSetupReceiver extends BroadcastReceiver {
    public volatile boolean dataItemReceived;
    private final ExecutorService executor;
    private final Handler handler;
    private final FeatureManager deviceInfo;
    protected final Context context;
    protected final boolean retailBuild;
    public final OemSetupService setupService;
    private final Provider2 settingsProvider;
    private final SharedPreferences preferences;
    /**
     * Set through markWatchFaceReady, or directly when no provider answered the broadcast.
     */
    private volatile boolean watchFaceReceived;
    private final boolean upgradeInProgress;
    private final CardController2 featureFlags;
    private final AmbientWatchFaceController watchFaceLauncher;

    public OemSetupReceiver(Context context, FeatureManager deviceInfo, CardController2 featureFlags, boolean retailBuild, Provider2 settingsProviderLazy, AmbientWatchFaceController watchFaceLauncher, ExecutorService executorService, OemSetupService setupService, Handler handler, boolean upgradeInProgress) {
        // Preferences are looked up from the caller's context before it is swapped for the
        // application context below.
        SharedPreferences preferences = (SharedPreferences) SharedPreferencesLoader.logger.get(context);
        // The application context lives as long as the process, so it is safe to keep for later
        // broadcasts, content resolver and package manager use.
        this.context = context.getApplicationContext();
        this.executor = executorService;
        this.setupService = setupService;
        this.handler = handler;
        this.preferences = preferences;
        this.deviceInfo = deviceInfo;
        this.featureFlags = featureFlags;
        this.retailBuild = retailBuild;
        this.upgradeInProgress = upgradeInProgress;
        this.watchFaceLauncher = watchFaceLauncher;
        this.settingsProvider = settingsProviderLazy;
    }

    /**
     * Writes the default adapter's address under "source_mac" in the map's primary DataMap. With
     * no adapter the key is simply left absent. It is called before every putDataItem, including
     * the retry in ConnectionRetryListener.
     */
    public static final void storeMacAddress(WearableHelper dataMap) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter != null) {
            LogUtil.debugLoggableFormat("OemSetup", "setting mac address to:%s", defaultAdapter.getAddress());
            ((DataMap) dataMap.primary).putString("source_mac", defaultAdapter.getAddress());
            return;
        }
        LogUtil.debugLoggable("OemSetup", "no adapter available");
    }

    /**
     * May run several times; only the call that sees both flags set posts the finish task. With a
     * null handler, nothing is posted even then.
     */
    public final void checkCompletion() {
        if (this.dataItemReceived && this.watchFaceReceived) {
            LogUtil.debugLoggable("OemSetup", "done");
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.post(new OemSetupFinishTask(this));
                return;
            }
            return;
        }
        // The "waiting on" message is built only when debug logging is on, listing each flag that
        // is still false.
        if (LogUtil.shouldLogDebug("OemSetup")) {
            StringBuilder sb = new StringBuilder("waiting on: ");
            if (!this.dataItemReceived) {
                sb.append("dataItem ");
            }
            if (!this.watchFaceReceived) {
                sb.append("watchFace ");
            }
            LogUtil.debugLoggable("OemSetup", sb.toString());
        }
    }

    public final void requestSetupDefaults() {
        LogUtil.debugLoggable("OemSetup", "loadOemSetupData: sending broadcast");
        // Receivers must hold the permission. With this receiver as the result receiver and a null
        // scheduler, onReceive runs on the main thread after every provider. The initial code is
        // -1 with no data or extras, so if no provider adds extras, getResultExtras(false) returns
        // null.
        this.context.sendOrderedBroadcast(new Intent("com.google.android.wearable.action.GET_SETUP_DEFAULTS"), "com.google.android.permission.PROVIDE_SETUP_DEFAULTS", this, null, -1, null, null);
    }

    public final void putDataItem(DataMapProvider dataMapProvider) {
        LogUtil.debugLoggable("OemSetup", "SENDING PUT DATA REQUEST");
        GoogleApiClient apiClient = WearableHost.getSharedClient();
        // The map comes from the provider on each write, and the same provider goes to
        // OemSetupDataItemCallback together with this receiver.
        WearableHelper dataMap = dataMapProvider.getDataMap();
        dataMap.setUrgent();
        WearableHost.setCallback(Wearable.DataApi.putDataItem(apiClient, dataMap.asPutDataRequest()), new OemSetupDataItemCallback(this, dataMapProvider));
    }

    @Override
    public final void onReceive(Context context2, Intent intent) {
        // Must run on the main thread.
        ThreadUtils.checkOnMainThread();
        LogUtil.debugLoggable("OemSetup", "onReceive");
        // Passing false returns null instead of creating an empty bundle, and null is how the
        // no-provider case is detected.
        Bundle resultExtras = getResultExtras(false);
        if (resultExtras == null) {
            LogUtil.error("OemSetup", "no setup default providers found");
            // No watch face step runs on this path, so that stage is marked done at once. The data
            // item still goes out, with has_oem_info false plus the system info.
            this.watchFaceReceived = true;
            HomeHelper homeHelper = new HomeHelper(this.context.getContentResolver());
            SetupDataMapProvider setupDataMapProvider = new SetupDataMapProvider(homeHelper.getSystemInfo(), 1);
            storeMacAddress((WearableHelper) setupDataMapProvider.value);
            putDataItem(setupDataMapProvider);
            return;
        }
        HomeHelper homeHelper2 = new HomeHelper(this.context.getContentResolver());
        boolean isChinaDevice = this.deviceInfo.isChinaDevice();
        WearableHelper wearableHelper = new WearableHelper(this.executor, this.context.getPackageManager());
        boolean isActive = this.featureFlags.isActive();
        SystemInfo systemInfo = homeHelper2.getSystemInfo();
        boolean retail = this.retailBuild;
        SharedPreferences sharedPreferences = this.preferences;
        String internalName = Build.PRODUCT;
        String productName = Build.MODEL;
        String manufacturerName = Build.MANUFACTURER;
        String imagePackage = resultExtras.getString("product_image_package");
        // -1 marks a missing resource id or version; putAsset and the result map both treat -1 as
        // absent.
        int imageId = resultExtras.getInt("product_image_resid", -1);
        int frameId = resultExtras.getInt("watch_frame_resid", -1);
        String setupPackage = resultExtras.getString("oem_companion_pkg");
        int setupMinVersion = resultExtras.getInt("oem_companion_min_version", -1);
        ComponentName oemDefaultFace = (ComponentName) resultExtras.getParcelable("default_watchface");
        ComponentName[] oemPromotedFaces = OemSetupData.toComponentNames(resultExtras.getParcelableArray("promoted_watchfaces"));
        // On retail builds, the retail entries replace the regular ones only when present: a null
        // default face or a null or empty promoted array keeps the regular value.
        if (retail) {
            ComponentName oemDefaultFace2 = (ComponentName) resultExtras.getParcelable("retail_default_watchface");
            if (oemDefaultFace2 != null) {
                oemDefaultFace = oemDefaultFace2;
            }
            ComponentName[] oemPromotedFaces2 = OemSetupData.toComponentNames(resultExtras.getParcelableArray("retail_promoted_watchfaces"));
            if (oemPromotedFaces2 != null && oemPromotedFaces2.length > 0) {
                oemPromotedFaces = oemPromotedFaces2;
            }
        }
        String oemCompanionName = resultExtras.getString("oem_companion_name");
        boolean shouldSuppress = resultExtras.getBoolean("suppress_get_watchfaces_link");
        Bundle oemColorsBundle = resultExtras.getBundle("oem_colors");
        // Only the known color and boolean keys are copied, so any other entries in the OEM bundle
        // are dropped.
        DataMap oemColors = new DataMap();
        if (oemColorsBundle != null) {
            for (String key : OemSetupData.COLOR_KEYS) {
                if (oemColorsBundle.containsKey(key)) {
                    oemColors.putInt(key, oemColorsBundle.getInt(key));
                }
            }
            for (String key : OemSetupData.BOOLEAN_KEYS) {
                if (oemColorsBundle.containsKey(key)) {
                    oemColors.putBoolean(key, oemColorsBundle.getBoolean(key));
                }
            }
        }
        // On API level 30 (R) and above, a non-empty hardware color property is added even when
        // the OEM sent no colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String hardwareColor = SystemProperties.get("ro.boot.hardware.color");
            if (!TextUtils.isEmpty(hardwareColor)) {
                oemColors.putString("watch_hardware_color", hardwareColor);
            }
        }
        // An empty map becomes null, so no "oem_companion_colors" entry is written and the color
        // pair callback below is skipped.
        if (true == oemColors.isEmpty()) {
            oemColors = null;
        }
        DataMap oemTutorialVideoIds = OemSetupData.bundleToDataMap(resultExtras.getBundle("oem_tutorial_video_ids"));
        DataMap oemTutorialTitles = OemSetupData.bundleToDataMap(resultExtras.getBundle("oem_tutorial_titles"));
        String featuredAppsUrl = resultExtras.getString("product_featured_apps_url");
        String featuredFacesUrl = resultExtras.getString("product_featured_watch_faces_url");
        String appstorePackage = resultExtras.getString("product_oem_appstore_package");
        String helpUrl = resultExtras.getString("product_oem_help_url");
        String companionUpdateUrl = resultExtras.getString("product_companion_update_url");
        String cellularPackage = resultExtras.getString("product_oem_cellular_package");
        String cellularUrl = resultExtras.getString("product_oem_cellular_package_url");
        String paymentsUrl = resultExtras.getString("product_oem_payment_config_url");
        Bundle lockScreenBundle = resultExtras.getBundle("oem_lock_setup_configurations");
        DataMap lockScreenConfig;
        // A missing lock bundle leaves lockScreenConfig null, and neither the config entry nor the
        // supported-list preference is written.
        if (lockScreenBundle == null) {
            lockScreenConfig = null;
        } else {
            lockScreenConfig = new DataMap();
            for (String key : OemSetupData.LOCK_SCREEN_KEYS) {
                if (lockScreenBundle.containsKey(key)) {
                    lockScreenConfig.putBoolean(key, lockScreenBundle.getBoolean(key));
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Comma-separated list of the lock screen types the OEM supports
                StringBuilder sb = new StringBuilder();
                // For example, none=true, pin=false and gesture=true give
                // "is_none_supported,is_gesture_supported" after the trailing comma is removed. If
                // none is true, the stored value is an empty string.
                for (String key : OemSetupData.LOCK_SCREEN_KEYS) {
                    if (lockScreenBundle.containsKey(key) && lockScreenBundle.getBoolean(key)) {
                        sb.append(key);
                        sb.append(',');
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sharedPreferences.edit().putString("com.google.android.clockwork.wcs.settingsync.lockscreen.util.oem_supported_lock_screens", sb.toString()).apply();
            }
        }
        LogUtil.debugFormat("OemSetupData", "Got setup data productName=%s; internalName=%s; manufacturerName=%simagePackage=%s,image=%s; ambientEnabled=%s; companion=%s/v=%s; defaultFace=%s; oemCompanionName=%s; promoWatchFaces=%s; suppressGetWatchFacesLink=%b; watchFrameImage=%s; oemColors=%s; oemTutorialVideoIds=%s; oemTutorialTitles=%s; featuredAppsUrl=%s; featuredWatchfacesUrl=%s;oemAppstorePackage=%s; oemHelpUrl=%s; companionUpdateUrl=%s; oemCellularPackage=%s; oemCellularPackageUrl=%s; oemPaymentConfigUrl=%s; oemLockSetupSupportedConfig=%s", productName, internalName, manufacturerName, imagePackage, imageId, isActive, setupPackage, setupMinVersion, oemDefaultFace, oemCompanionName, Arrays.toString(oemPromotedFaces), shouldSuppress, frameId, oemColors, oemTutorialVideoIds, oemTutorialTitles, featuredAppsUrl, featuredFacesUrl, appstorePackage, helpUrl, companionUpdateUrl, cellularPackage, cellularUrl, paymentsUrl, lockScreenConfig);
        DataMap result = new DataMap();
        if (oemColors != null) {
            result.putDataMap("oem_companion_colors", oemColors);
        }
        if (!oemTutorialVideoIds.isEmpty()) {
            result.putDataMap("oem_tutorial_video_ids", oemTutorialVideoIds);
        }
        if (!oemTutorialTitles.isEmpty()) {
            result.putDataMap("oem_tutorial_titles", oemTutorialTitles);
        }
        // true here marks a map built from provider data, in contrast to the false written in the
        // no-provider case.
        result.putBoolean("has_oem_info", true);
        result.putBoolean("is_china_edition", isChinaDevice);
        result.putString("oem_companion_name", oemCompanionName);
        if (internalName != null) {
            result.putString("internal_name", internalName);
        }
        if (productName != null) {
            result.putString("product_name", productName);
        }
        if (manufacturerName != null) {
            result.putString("manufacturer_name", manufacturerName);
        }
        WearUtils.addSystemInfo(systemInfo, result);
        if (setupPackage != null) {
            result.putString("oem_companion_pkg", setupPackage);
        }
        // The -1 sentinel means no minimum version was given, so the key is left out rather than
        // stored as -1.
        if (setupMinVersion != -1) {
            result.putInt("oem_companion_min_version", setupMinVersion);
        }
        // Doze defaults to disabled exactly when featureFlags.isActive() is false; the same value
        // becomes isAmbientEnabled below.
        result.putBoolean("default_disable_doze", !isActive);
        result.putBoolean("suppress_get_watchfaces_link", shouldSuppress);
        if (featuredAppsUrl != null) {
            result.putString("featured_apps_url", featuredAppsUrl);
        }
        if (featuredFacesUrl != null) {
            result.putString("featured_watch_faces_url", featuredFacesUrl);
        }
        if (appstorePackage != null) {
            result.putString("oem_appstore_package", appstorePackage);
        }
        if (helpUrl != null) {
            result.putString("oem_help_url", helpUrl);
        }
        if (companionUpdateUrl != null) {
            result.putString("companion_update_url", companionUpdateUrl);
        }
        if (cellularPackage != null) {
            result.putString("oem_cellular_package", cellularPackage);
        }
        if (cellularUrl != null) {
            result.putString("oem_cellular_package_url", cellularUrl);
        }
        if (paymentsUrl != null) {
            result.putString("oem_payment_config_url", paymentsUrl);
        }
        if (lockScreenConfig != null) {
            result.putDataMap("lock_screen_config_support", lockScreenConfig);
        }
        // A null array stays null here, while an empty one becomes an empty list that the
        // promoted-faces block below skips.
        ImmutableList promoWatchFaces = oemPromotedFaces == null ? null : ImmutableList.copyOf(oemPromotedFaces);
        OemSetupData data = new OemSetupData(result, shouldSuppress, oemColors, promoWatchFaces, isActive, oemDefaultFace, wearableHelper, imagePackage, imageId, frameId);
        this.preferences.edit().putBoolean("pref_suppress_get_watch_faces", data.suppressGetWatchFacesLink).apply();
        DataMap dataColors = data.oemColors;
        if (dataColors != null) {
            // Each color is passed as null when its key is absent, so onPairChanged can receive
            // one color, both or neither.
            Integer foregroundColor = dataColors.containsKey("main_foreground_color") ? Integer.valueOf(dataColors.getInt("main_foreground_color")) : null;
            Integer backgroundColor = dataColors.containsKey("main_background_color") ? Integer.valueOf(dataColors.getInt("main_background_color")) : null;
            CustomColorConfigImpl.getInstance(this.context).onPairChanged(foregroundColor, backgroundColor);
        }
        SharedPreferences favorites = PreferenceFiles.get(this.context, "WatchFaceFavorites");
        List promoted = data.promoWatchFaces;
        if (promoted != null && !promoted.isEmpty()) {
            // Promoted faces are written only once, guarded by initializedPromoted. On retail
            // builds they are rewritten on every broadcast.
            if (favorites.getBoolean("initializedPromoted", false) && !this.retailBuild) {
                LogUtil.info("OemPromoWF", "Promoted faces already processed. Skipping.");
            } else {
                SharedPreferences.Editor editor = favorites.edit();
                editor.putBoolean("initializedPromoted", true);
                // The same serialized string seeds both the favorites list and the promoted list.
                String joined = OemPromotedWatchfaces.serializePromoted((ComponentName[]) promoted.toArray(new ComponentName[0]));
                editor.putString("favorites", joined);
                editor.putString("promoted", joined);
                editor.apply();
            }
        }
        LogUtil.debugLoggableFormat("HomeOemSetupBroadcastManager", "inUpgradeProcess=%s", Boolean.valueOf(this.upgradeInProgress));
        // During an upgrade, the default watch face is left alone and the watch face stage is
        // marked done at once.
        if (!this.upgradeInProgress) {
            ComponentName defaultWatchFace = data.defaultWatchFace;
            LogUtil.debugLoggable("HomeOemSetupBroadcastManager", "setDefaultWatchFace");
            boolean installed = false;
            if (defaultWatchFace != null) {
                PackageManager packageManager = this.context.getPackageManager();
                try {
                    // getServiceInfo throws NameNotFoundException when the component isn't
                    // installed, which leaves installed false and triggers the flag fallback.
                    packageManager.getServiceInfo(defaultWatchFace, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            if (!installed) {
                // Fall back to the watch face configured by flags
                String packageName = (String) WearFlags.defaultWatchFacePackage.get();
                String className = (String) WearFlags.defaultWatchFaceClass.get();
                // Both flag values must be non-empty to replace the face. Otherwise
                // defaultWatchFace keeps its earlier value, the OEM face or null.
                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
                    defaultWatchFace = new ComponentName(packageName, className);
                }
            }
            if (defaultWatchFace != null) {
                LogUtil.debugLoggable("HomeOemSetupBroadcastManager", "DefaultWatchFace");
                ThreadUtils.checkOnMainThread();
                SetWatchFaceTask request = this.watchFaceLauncher.getWatchFaceConfig(defaultWatchFace);
                // Success or not, the watch face stage is done once the task reports.
                request.listener = success -> {
                    LogUtil.debugLoggable("OemSetup", "WatchFaceManager callback");
                    markWatchFaceReady();
                    checkCompletion();
                };
                // The listener is assigned before schedule, so a result that arrives right away
                // still marks the stage and calls checkCompletion.
                request.schedule();
            }
        } else {
            markWatchFaceReady();
        }
        LogUtil.debugLoggable("OemSetup", "setting setupDataItem");
        // Mode 0 rebuilds the map from data on each getDataMap call, attaching the image assets
        // each time.
        DataMapProvider setupDataMapProvider2 = new SetupDataMapProvider(data, 0);
        storeMacAddress(setupDataMapProvider2.getDataMap());
        putDataItem(setupDataMapProvider2);
        ListeningExecutorService taskExecutor = ((ExecutorProvider) ExecutorManager.flags.get()).getBackgroundExecutor();
        // Ambient settings are applied with the inverse of isAmbientEnabled on the background
        // executor, then the one-time ambient default runs, and finally the watch face list is
        // updated.
        CompanionUtil.applyAmbientSettings(this.context, !data.isAmbientEnabled, taskExecutor);
        CompanionUtil.applyDefaultAmbientOnce(this.context, taskExecutor);
        ((WatchFaceSupport) this.settingsProvider.get()).updateWatchFaces();
    }

    public final void markWatchFaceReady() {
        this.watchFaceReceived = true;
    }
}
