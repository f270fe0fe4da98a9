/*
 * Pulls device-maker setup defaults through an ordered broadcast and applies them to the watch.
 * loadOemSetupData sends the broadcast with this object as the final receiver, and onReceive reads
 * the collected extras. It then stores preferences and colors, picks favorite and default watch
 * faces, and writes a setup data item through the Wearable Data API. Two volatile flags track the
 * watch-face stage and the data-item stage, and checkComplete is called as each finishes. Only
 * when both flags are set does it post the completion listener onto finishHandler.
 */
package com.google.android.clockwork.wcs.setup;

import com.google.common.util.concurrent.MoreExecutors;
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
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.home.settings.DozeSetting;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.CustomColorConfig;
import com.google.android.clockwork.settings.DefaultCustomColorConfig;
import com.google.android.clockwork.settings.utils.DefaultSystemInfoManager;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.wcs.util.gms.RawResourceAssetLoader;
import com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager$SetCurrentWatchFaceConfig;
import com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager$SetCurrentWatchFaceCallback;
import com.google.android.clockwork.wcs.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.wcs.watchfaces.HeadlessWatchFaceManager$SetWatchFaceRunnable;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceBackgroundJobs;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.common.internal.GmsClientEventManager;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

/**
 * Receiver for the ordered broadcast below, and holder of the two-stage completion state shared by
 * every callback in this class.
 */
public final class OemSetupBroadcastManager extends BroadcastReceiver {
    public final OnCompleteListener listener;
    /**
     * Set only after a put of the data item reports success. It is volatile because it is written
     * from Data API and future callbacks and read in checkComplete.
     */
    public volatile boolean dataItemStageComplete;
    /**
     * Set when the watch-face stage ends, whether it succeeded, failed or was skipped. Skipping
     * happens during upgrade or when no provider answered.
     */
    public volatile boolean watchFaceStageComplete;
    private final boolean inUpgradeProcess;
    private final boolean inRetailMode;
    private final Context context;
    private final ExecutorService executor;
    private final Handler finishHandler;

    private final FeatureManager featureManager;

    private final AmbientConfig ambientConfig;
    private final Lazy watchFaceBackgroundJobs;
    private final Lazy oemWatchFacesConfigurationHelper;

    public interface OnCompleteListener {
        void onComplete();
    }

    public OemSetupBroadcastManager(Context c, ExecutorService executor, OnCompleteListener listener, Handler finishHandler, FeatureManager featureManager, AmbientConfig ambientConfig, Lazy watchFaceBackgroundJobs, boolean inRetailMode, boolean inUpgradeProcess, Lazy oemWatchFacesConfigurationHelper) {
        // Keeps the application context instead of the passed one, because this object lives on
        // after the caller through the callbacks it registers.
        this.context = c.getApplicationContext();
        this.executor = executor;
        this.listener = listener;
        this.finishHandler = finishHandler;
        this.featureManager = featureManager;
        this.ambientConfig = ambientConfig;
        this.inRetailMode = inRetailMode;
        this.inUpgradeProcess = inUpgradeProcess;
        this.watchFaceBackgroundJobs = watchFaceBackgroundJobs;
        this.oemWatchFacesConfigurationHelper = oemWatchFacesConfigurationHelper;
    }

    public final void loadOemSetupData() {
        LogUtil.logD("OemSetup", "loadOemSetupData: sending broadcast");
        // Only receivers holding the PROVIDE_SETUP_DEFAULTS permission get the broadcast, and this
        // object receives the final result. The initial code is -1 and the initial data and extras
        // are null, so extras exist only if some provider added them.
        this.context.sendOrderedBroadcast(new Intent("com.google.android.wearable.action.GET_SETUP_DEFAULTS"), "com.google.android.permission.PROVIDE_SETUP_DEFAULTS", this, null, -1, null, null);
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        // Must run on the main thread; the pre-R watch-face path below asserts this again before
        // touching the watch-face manager.
        ThreadUtils.checkOnMainThread();
        LogUtil.logD("OemSetup", "onReceive");
        // Passing false means no empty Bundle is created, so null here means no provider wrote any
        // extras.
        Bundle result = getResultExtras(false);
        if (result == null) {
            LogUtil.logE("OemSetup", "no setup default providers found");
            // With no provider there is no watch face to configure, so only the data-item stage
            // remains to gate completion. The data item still carries system info and the
            // Bluetooth address.
            this.watchFaceStageComplete = true;
            GenericOemSetupDataRequestProvider provider = new GenericOemSetupDataRequestProvider(new DefaultSystemInfoManager(this.context.getContentResolver()).fetch());
            addMetadataToRequest(provider.dataRequest);
            sendPutDataRequest(provider);
            return;
        }
        DefaultSystemInfoManager systemInfoManager = new DefaultSystemInfoManager(this.context.getContentResolver());
        OemSetupData data = new OemSetupData(this.featureManager.isLocalEditionDevice(), new RawResourceAssetLoader(this.executor, this.context.getPackageManager()), this.ambientConfig.isAmbientEnabled(), systemInfoManager.fetch(), result, this.inRetailMode);
        boolean suppressGetWatchFacesLink = data.suppressGetWatchFacesLink;
        // The preference write may touch disk on the main thread, so disk writes are allowed
        // briefly. The finally block restores the previous policy even if the write throws.
        StrictMode.ThreadPolicy oldPolicy = CwStrictMode.allowDiskWrites();
        try {
            SharedPreferences.Editor edit = ((SharedPreferences) CwPrefs.DEFAULT.get(this.context)).edit();
            edit.putBoolean("pref_suppress_get_watch_faces", suppressGetWatchFacesLink);
            edit.apply();
        } finally {
            CwStrictMode.restoreStrictMode(oldPolicy);
        }
        DataMap oemColors = data.oemColors;
        if (oemColors != null) {
            // A missing key becomes null rather than 0, so setColors can tell an absent color from
            // an explicit black or transparent value.
            Integer foregroundColor = oemColors.containsKey("main_foreground_color") ? Integer.valueOf(oemColors.getInt("main_foreground_color")) : null;
            Integer backgroundColor = oemColors.containsKey("main_background_color") ? Integer.valueOf(oemColors.getInt("main_background_color")) : null;
            CustomColorConfig customColorConfig = DefaultCustomColorConfig.getInstance(this.context);
            customColorConfig.setColors(foregroundColor, backgroundColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!this.inUpgradeProcess) {
                // On R and later the helper sets the initial favorites. A null promo array becomes
                // an empty list so the helper is never handed null.
                final ListenableFuture<Void> setOem = ((OemWatchFacesConfigurationHelper) this.oemWatchFacesConfigurationHelper.get()).configureInitialFavorites(data.promoWatchFaces != null ? Arrays.asList(data.promoWatchFaces) : new ArrayList<>(0), data.defaultWatchFace);
                // The direct executor runs the listener on whatever thread completes the future.
                // Both success and failure mark the stage done, so a failed watch-face setup
                // cannot block completion.
                setOem.addListener(new AbstractCwFutureListener<Void>("OemSetup.setOemWatchFaces", setOem) {
                    public final void onSuccess(Void result) {
                        OemSetupBroadcastManager.this.watchFaceStageComplete = true;
                        OemSetupBroadcastManager.this.checkComplete();
                    }

                    public final void onFailure(Throwable t) {
                        LogUtil.logE("OemSetup", t, "Failed to set initial OEM watch face");
                        OemSetupBroadcastManager.this.watchFaceStageComplete = true;
                        OemSetupBroadcastManager.this.checkComplete();
                    }
                }, MoreExecutors.directExecutor());
            } else {
                // During upgrade the existing watch-face setup is left alone. checkComplete is not
                // called here, because the data-item callback will find this flag already set.
                this.watchFaceStageComplete = true;
            }
        } else {
            SharedPreferences promotedPrefs = HomePrefs.getNamespacedPrefs(this.context, "WatchFaceFavorites");
            ComponentName[] promoWatchFaces = data.promoWatchFaces;
            boolean inRetailMode = this.inRetailMode;
            if (promoWatchFaces != null && promoWatchFaces.length != 0) {
                // Promoted faces are written once per device, except in retail mode where they are
                // rewritten on every run. An empty or null array skips this block entirely.
                if (!promotedPrefs.getBoolean("initializedPromoted", false) || inRetailMode) {
                    SharedPreferences.Editor ed = promotedPrefs.edit();
                    ed.putBoolean("initializedPromoted", true);
                    // Favorites and promoted get the same serialized string, so the favorites list
                    // starts out equal to the promoted list.
                    String setString = OemPromotedWatchfaces.serializePromoted(promoWatchFaces);
                    ed.putString("favorites", setString);
                    ed.putString("promoted", setString);
                    ed.apply();
                } else {
                    LogUtil.logI("OemPromoWF", "Promoted faces already processed. Skipping.");
                }
            }
            LogUtil.logD("OemSetup", "inUpgradeProcess=%s", Boolean.valueOf(this.inUpgradeProcess));
            if (!this.inUpgradeProcess) {
                ComponentName defaultWatchFace = data.defaultWatchFace;
                LogUtil.logD("OemSetup", "setDefaultWatchFace");
                boolean defaultInstalled = false;
                if (defaultWatchFace != null) {
                    try {
                        // Used only as an installed check: it throws NameNotFoundException when
                        // the component is absent, which leaves defaultInstalled false.
                        this.context.getPackageManager().getServiceInfo(defaultWatchFace, 0);
                        defaultInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        // Fall back to the server-configured default below.
                    }
                }
                // Falls back to the GKeys package and class only when both are non-empty. Example:
                // the provider names an uninstalled face and a key is empty, so defaultWatchFace
                // keeps the provider's value unchanged, which may also be null.
                if (!defaultInstalled) {
                    String defaultPackage = (String) GKeys.DEFAULT_WATCH_FACE_PACKAGE.retrieve();
                    String defaultClass = (String) GKeys.DEFAULT_WATCH_FACE_CLASS.retrieve();
                    if (!TextUtils.isEmpty(defaultPackage) && !TextUtils.isEmpty(defaultClass)) {
                        defaultWatchFace = new ComponentName(defaultPackage, defaultClass);
                    }
                }
                LogUtil.logD("OemSetup", "DefaultWatchFace");
                ThreadUtils.checkOnMainThread();
                CurrentWatchFaceManager$SetCurrentWatchFaceConfig config = ((CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(this.context)).configureCurrentWatchFace(defaultWatchFace);
                ((HeadlessWatchFaceManager$SetWatchFaceRunnable) config).callback = new CurrentWatchFaceManager$SetCurrentWatchFaceCallback() {
                    public final void completed(boolean success) {
                        LogUtil.logD("OemSetup", "WatchFaceManager callback");
                        OemSetupBroadcastManager.this.watchFaceStageComplete = true;
                        OemSetupBroadcastManager.this.checkComplete();
                    }
                };
                config.submit();
            } else {
                this.watchFaceStageComplete = true;
            }
        }
        LogUtil.logD("OemSetup", "setting setupDataItem");
        // Runs in every branch that had provider extras, so the data-item stage starts regardless
        // of how the watch-face stage went.
        OemDataRequestProvider provider = new OemSetupDataRequestProvider(data);
        addMetadataToRequest(provider.getDataRequest());
        sendPutDataRequest(provider);
        ListeningExecutorService backgroundExecutor = ((IExecutors) Executors.INSTANCE.get()).getBackgroundExecutor();
        // Doze is disabled exactly when ambient mode is not enabled in the setup data. Both doze
        // calls take the shared background executor.
        DozeSetting.setDisableDozeAsync(this.context, !data.isAmbientEnabled, backgroundExecutor);
        DozeSetting.upgrade(this.context, backgroundExecutor);
        ((WatchFaceBackgroundJobs) this.watchFaceBackgroundJobs.get()).updateAllWatchFaces();
    }

    /**
     * Writes the provider's request as an urgent data item on the shared client. On a failed
     * status it only retries when the status code equals 8, by waiting for the next connection.
     * Any other failure is logged and leaves dataItemStageComplete false.
     */
    public final void sendPutDataRequest(final OemDataRequestProvider provider) {
        LogUtil.logD("OemSetup", "SENDING PUT DATA REQUEST");
        PutDataMapRequest dataRequest = provider.getDataRequest();
        dataRequest.setUrgent();
        WearableHost.setCallback(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), dataRequest.asPutDataRequest()), new ResultCallback<DataApi.DataItemResult>() {
            public final void onResult(DataApi.DataItemResult result) {
                LogUtil.logD("OemSetup", "PUT DATA REQUEST RESULT");
                Status status = result.getStatus();
                if (!status.isSuccess()) {
                    String valueOf = String.valueOf(status);
                    LogUtil.logW("OemSetup", new StringBuilder(String.valueOf(valueOf).length() + 27).append("unable to write data item: ").append(valueOf).toString());
                    if (status.mStatusCode == 8) {
                        LogUtil.logD("OemSetup", "Registering retry callback");
                        // One-shot retry. The callback first removes itself from the shared
                        // client's listener list under its lock, so later reconnects do not
                        // resend. If callbacks are being dispatched at that moment, it is also
                        // queued in the removed list.
                        WearableHost.getSharedClient().registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                            public final void onConnected(Bundle connectionHint) {
                                // Unregister this one-shot retry callback from the shared client.
                                GmsClientEventManager events = ((GoogleApiClientImpl) WearableHost.getSharedClient()).mEvents;
                                synchronized (events.mLock) {
                                    if (!events.mConnectionListeners.remove(this)) {
                                        String listenerName = String.valueOf(this);
                                        Log.w("GmsClientEvents", new StringBuilder(String.valueOf(listenerName).length() + 52).append("unregisterConnectionCallbacks(): listener ").append(listenerName).append(" not found").toString());
                                    } else if (events.mIsProcessingConnectionCallback) {
                                        events.mConnectionListenersRemoved.add(this);
                                    }
                                }
                                LogUtil.logD("OemSetup", "Client re-connected. Retrying writing data item.");
                                // Metadata is added again before the resend; the put uses the same
                                // key, so source_mac is overwritten rather than duplicated.
                                OemSetupBroadcastManager.addMetadataToRequest(provider.getDataRequest());
                                OemSetupBroadcastManager.this.sendPutDataRequest(provider);
                            }

                            public final void onConnectionSuspended(int cause) {
                            }
                        });
                    }
                } else {
                    LogUtil.logD("OemSetup", "successfully wrote data item");
                    // A successful write is the only path that sets this flag.
                    OemSetupBroadcastManager.this.dataItemStageComplete = true;
                    OemSetupBroadcastManager.this.checkComplete();
                }
            }
        });
    }

    /**
     * Stamps the request with this device's Bluetooth address under source_mac. With no adapter
     * the request is left unchanged and sent without it.
     */
    public static final void addMetadataToRequest(PutDataMapRequest req) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            LogUtil.logD("OemSetup", "setting mac address to:%s", adapter.getAddress());
            req.getDataMap().putString("source_mac", adapter.getAddress());
            return;
        }
        LogUtil.logD("OemSetup", "no adapter available");
    }

    /**
     * Called whenever a stage ends, and does nothing until both flags are true. Then it posts the
     * listener onto finishHandler. If finishHandler is null the listener is never invoked, and a
     * null listener is skipped inside the posted runnable.
     */
    final void checkComplete() {
        if (!this.dataItemStageComplete || !this.watchFaceStageComplete) {
            // The waiting message is built only when debug logging is active for this tag; the
            // method returns early either way.
            if (LogUtil.isDorNotUser("OemSetup")) {
                StringBuilder builder = new StringBuilder("waiting on: ");
                if (!this.dataItemStageComplete) {
                    builder.append("dataItem ");
                }
                if (!this.watchFaceStageComplete) {
                    builder.append("watchFace ");
                }
                LogUtil.logD("OemSetup", builder.toString());
                return;
            }
            return;
        }
        LogUtil.logD("OemSetup", "done");
        if (this.finishHandler != null) {
            // Posting moves the onComplete call onto finishHandler's thread instead of whichever
            // callback thread finished last.
            this.finishHandler.post(new Runnable() {
                public final void run() {
                    LogUtil.logD("OemSetup", "finish");
                    if (OemSetupBroadcastManager.this.listener != null) {
                        OemSetupBroadcastManager.this.listener.onComplete();
                    }
                }
            });
        }
    }
}
