/*
 * Runs the OEM setup step. It sends an ordered broadcast asking OEM providers for setup defaults,
 * then handles the result itself as the final receiver. onReceive stores preferences, colors and
 * promoted faces, sets the default watch face, writes a setup data item through the shared
 * Wearable client, and configures doze. Two volatile flags track completion: the data-item flag is
 * set by the write's result callback, and the watch-face flag is set directly only when that stage
 * is skipped, with the manager otherwise handed to the set-watch-face callback. checkComplete
 * reaches the listener, through finishHandler, only once both flags are true.
 */
package com.google.android.clockwork.home.setup;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.settings.DozeSetting;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager$SetCurrentWatchFaceCallback;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceBackgroundJobs;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.DefaultCustomColorConfig;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.settings.utils.SystemInfoManager;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.concurrent.ExecutorService;

import com.google.android.gms.wearable.Wearable;

public final class OemSetupBroadcastManager extends BroadcastReceiver {
    private AmbientConfig ambientConfig;
    private final Context context;
    private final ExecutorService executor;
    /**
     * Written from the data-item result callback and read by checkComplete; being volatile makes
     * that write visible across threads.
     */
    public volatile boolean dataItemStageComplete = false;
    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so the manager
     * has to be constructed on a thread that has one. A null listener is tolerated, and finishing
     * then only logs.
     */
    private final Handler finishHandler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug("OemSetup", "finish");
            if (OemSetupBroadcastManager.this.listener != null) {
                OemSetupBroadcastManager.this.listener.onComplete();
            }
        }
    };
    private final FeatureManager featureManager;
    private final boolean inRetailMode;
    /**
     * When true, the default watch face is left untouched and the watch-face stage counts as done
     * at once.
     */
    private final boolean inUpgradeProcess;
    public final OemSetupBroadcastManager$OnCompleteListener listener;
    public ComponentName watchFaceComponent;
    public volatile boolean watchFaceStageComplete = false;

    public OemSetupBroadcastManager(Context context, ExecutorService executorService, OemSetupBroadcastManager$OnCompleteListener onCompleteListener, FeatureManager featureManager, AmbientConfig ambientConfig, boolean inRetailMode, boolean inUpgradeProcess) {
        // Keeps the application context, so later broadcasts and preference writes do not depend
        // on the lifetime of the caller's context.
        this.context = context.getApplicationContext();
        this.executor = executorService;
        this.listener = onCompleteListener;
        this.featureManager = featureManager;
        this.ambientConfig = ambientConfig;
        this.inRetailMode = inRetailMode;
        this.inUpgradeProcess = inUpgradeProcess;
    }

    public final void loadOemSetupData() {
        RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug("OemSetup", "loadOemSetupData: sending broadcast");
        // Only receivers holding the PROVIDE_SETUP_DEFAULTS permission get the broadcast, and this
        // manager is the final result receiver. With no scheduler, that final delivery runs on the
        // main thread. The initial code is -1 and no initial data or extras are given, so result
        // extras exist only if a provider added them.
        this.context.sendOrderedBroadcast(new Intent("com.google.android.wearable.action.GET_SETUP_DEFAULTS"), "com.google.android.permission.PROVIDE_SETUP_DEFAULTS", this, null, -1, null, null);
    }

    public final void onReceive(Context context, Intent intent) {
        ThreadUtils.checkOnMainThread();
        RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug("OemSetup", "onReceive");
        // Passing false makes getResultExtras return null instead of an empty bundle, which is how
        // "no provider answered" is detected.
        Bundle resultExtras = getResultExtras(false);
        if (resultExtras == null) {
            Log.e("OemSetup", "no setup default providers found");
            // This path sets no watch face, so that stage is marked done here and only the generic
            // data item remains.
            this.watchFaceStageComplete = true;
            OemDataRequestProvider genericOemSetupDataRequestProvider = new GenericOemSetupDataRequestProvider(new SystemInfoManager(this.context.getContentResolver()).fetch());
            addMetadataToRequest(genericOemSetupDataRequestProvider.getDataRequest());
            sendPutDataRequest(genericOemSetupDataRequestProvider);
            return;
        }
        OemSetupData oemSetupData = new OemSetupData(this.featureManager.isLocalEditionDevice(), new AssetLoader(this.executor, context.getPackageManager()), this.ambientConfig.isAmbientEnabled(), new SystemInfoManager(context.getContentResolver()).fetch(), resultExtras, this.inRetailMode);
        boolean suppressGetWatchFacesLink = oemSetupData.suppressGetWatchFacesLink;
        // The preference write runs on the main thread, so the StrictMode disk-write check is
        // relaxed for it. The finally block restores the old policy even if the edit throws.
        StrictMode.ThreadPolicy oldPolicy = CwStrictMode.allowDiskWrites();
        try {
            SharedPreferences.Editor edit = ((SharedPreferences) CwPrefs.DEFAULT.get(this.context)).edit();
            edit.putBoolean("pref_suppress_get_watch_faces", suppressGetWatchFacesLink);
            edit.apply();
        } finally {
            CwStrictMode.restoreStrictMode(oldPolicy);
        }
        DataMap dataMap = oemSetupData.oemColors;
        if (dataMap != null) {
            // The containsKey checks pass null for an absent color, keeping it distinct from a
            // stored 0, which is a valid color int.
            Integer foregroundColor = dataMap.containsKey("main_foreground_color")
                    ? Integer.valueOf(dataMap.getInt("main_foreground_color", 0)) : null;
            Integer backgroundColor = dataMap.containsKey("main_background_color")
                    ? Integer.valueOf(dataMap.getInt("main_background_color", 0)) : null;
            DefaultCustomColorConfig.getInstance(context).setColors(foregroundColor, backgroundColor);
        }
        ComponentName[] promoWatchFaces = oemSetupData.promoWatchFaces;
        SharedPreferences preferences = CwPrefs.wrap(context, "WatchFaceFavorites");
        // A null or empty promo array skips this block and leaves initializedPromoted unset, so a
        // later run with faces can still apply them.
        if (promoWatchFaces != null && promoWatchFaces.length != 0) {
            // The flag makes the promoted list apply at most once, so a later broadcast cannot
            // overwrite the stored favorites. Both keys get the same serialized string.
            if (preferences.getBoolean("initializedPromoted", false)) {
                Log.i("OemPromoWF", "Promoted faces already processed. Skipping.");
            } else {
                SharedPreferences.Editor edit2 = preferences.edit();
                edit2.putBoolean("initializedPromoted", true);
                String serializePromoted = OemPromotedWatchfaces.serializePromoted(promoWatchFaces);
                edit2.putString("favorites", serializePromoted);
                edit2.putString("promoted", serializePromoted);
                edit2.apply();
            }
        }
        if (this.inUpgradeProcess) {
            this.watchFaceStageComplete = true;
        } else {
            ComponentName componentName = oemSetupData.defaultWatchFace;
            // serviceExists is also false for a null component. If either configured key is empty,
            // the OEM component is kept anyway, even when it is null or not installed, and still
            // submitted.
            if (!serviceExists(context, componentName)) {
                // Fall back to the configured default watch face when the OEM one is not installed.
                String defaultPackage = (String) GKeys.DEFAULT_WATCH_FACE_PACKAGE.retrieve();
                String defaultClass = (String) GKeys.DEFAULT_WATCH_FACE_CLASS.retrieve();
                if (!TextUtils.isEmpty(defaultPackage) && !TextUtils.isEmpty(defaultClass)) {
                    componentName = new ComponentName(defaultPackage, defaultClass);
                }
            }
            // The current-watch-face manager is only reached on the main thread, and this check
            // asserts that before submitting.
            ThreadUtils.checkOnMainThread();
            ((CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(context)).configureCurrentWatchFace(componentName).withCallback(new CurrentWatchFaceManager$SetCurrentWatchFaceCallback(this, componentName)).submit();
        }
        RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug("OemSetup", "setting setupDataItem");
        // The data item is written on both the provider path and the no-provider path, each time
        // with source_mac added first.
        OemDataRequestProvider oemSetupDataRequestProvider = new OemSetupDataRequestProvider(oemSetupData);
        addMetadataToRequest(oemSetupDataRequestProvider.getDataRequest());
        sendPutDataRequest(oemSetupDataRequestProvider);
        DozeSetting dozeSetting = new DozeSetting();
        // Doze is disabled exactly when the OEM data says ambient is off; for example,
        // isAmbientEnabled false gives setDisableDozeAsync(true).
        dozeSetting.setDisableDozeAsync(this.context, !oemSetupData.isAmbientEnabled);
        dozeSetting.upgrade(this.context);
        ((WatchFaceBackgroundJobs) WatchFaceBackgroundJobs.INSTANCE.get(context)).updateAllWatchFaces();
    }

    /**
     * Mutates the request's data map in place. Because a provider returns the same request object
     * each time, a retry puts source_mac again and overwrites the old value. Without an adapter,
     * no source_mac is added and the write still proceeds.
     */
    static void addMetadataToRequest(PutDataMapRequest putDataMapRequest) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter != null) {
            RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug("OemSetup", "setting mac address to:" + defaultAdapter.getAddress());
            putDataMapRequest.getDataMap().putString("source_mac", defaultAdapter.getAddress());
            return;
        }
        RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug("OemSetup", "no adapter available");
    }

    /**
     * Marks the request urgent and writes it through the shared client. A success sets
     * dataItemStageComplete and re-checks completion. Any other failure only logs, which leaves
     * the flag false, so the listener is never reached.
     */
    final void sendPutDataRequest(OemDataRequestProvider oemDataRequestProvider) {
        WearableHost.setCallback(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), oemDataRequestProvider.getDataRequest().setUrgent().asPutDataRequest()), new ResultCallback() {
            @Override
            public final void onResult(Result result) {
                Status mStatus = ((DataApi.DataItemResult) result).mStatus;
                if (mStatus.isSuccess()) {
                    RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug("OemSetup", "successfully wrote data item");
                    OemSetupBroadcastManager.this.dataItemStageComplete = true;
                    OemSetupBroadcastManager.this.checkComplete();
                    return;
                }
                String valueOf = String.valueOf(mStatus);
                Log.w("OemSetup", new StringBuilder(String.valueOf(valueOf).length() + 27).append("unable to write data item: ").append(valueOf).toString());
                // Retry once the shared client reconnects.
                if (mStatus.getStatusCode() == 8) {
                    WearableHost.getSharedClient().registerConnectionCallbacks(new OemSetupBroadcastManager$RetryOnConnectionCallbacks(OemSetupBroadcastManager.this, oemDataRequestProvider));
                }
            }
        });
    }

    /**
     * getServiceInfo with flags 0 throws NameNotFoundException when the component is not an
     * installed service, and that maps to false.
     */
    private static boolean serviceExists(Context context, ComponentName componentName) {
        if (componentName != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                packageManager.getServiceInfo(componentName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Called when either stage finishes, in either order, and only the second arrival sends the
     * finish message. For example, if the data item finishes first, debug logging shows "waiting
     * on: watchFace ".
     */
    public final void checkComplete() {
        if (this.dataItemStageComplete && this.watchFaceStageComplete) {
            if (Log.isLoggable("OemSetup", Log.DEBUG)) {
                Log.d("OemSetup", "done");
            }
            // Posting a message, rather than calling the listener directly, makes onComplete run
            // on finishHandler's looper thread, whichever thread finished last.
            this.finishHandler.sendEmptyMessage(0);
        } else if (Log.isLoggable("OemSetup", Log.DEBUG)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("waiting on: ");
            if (!this.dataItemStageComplete) {
                stringBuilder.append("dataItem ");
            }
            if (!this.watchFaceStageComplete) {
                stringBuilder.append("watchFace ");
            }
            Log.d("OemSetup", stringBuilder.toString());
        }
    }
}
