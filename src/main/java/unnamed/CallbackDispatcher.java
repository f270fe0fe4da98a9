/*
 * Adapts one ResultCallback to many asynchronous results, such as node lookups, channel opens,
 * data-item buffers and status replies. A constructor stores the object the result concerns
 * together with a case number, and onResult casts both that object and the result to the types the
 * chosen case expects. Failures are mostly logged, though some cases schedule a retry, notify a
 * listener, delete a file or disconnect calls. Cases 2, 12 and 13 release their buffer in a
 * finally block, so it is freed on every path, early returns included. Each case number must be
 * paired with a matching target and result type, or the casts throw ClassCastException.
 */
package unnamed;

import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;
import com.google.android.clockwork.host.CapabilityMonitor;

import android.content.Context;

import androidx.collection.ArrayMap;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;
import com.google.android.clockwork.host.WearableServiceRegistry;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.firstparty.CardInfo;
import com.google.android.gms.tapandpay.firstparty.GetAllCardsResponse;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Routes an API result to the handler selected by {@code kind}. */
public final class CallbackDispatcher implements ResultCallback {
    /**
     * The object the result is delivered to. Its runtime type must match what the case for kind
     * casts it to, for example a ProxyController for case 0, a File for case 3 or the announced
     * path String for case 18.
     */
    public final Object target;
    /**
     * Selects the case in onResult; 0 to 19 have their own case (except 9, the payment card list,
     * now PaymentCardsCallback) and any other value takes the default user-settings branch.
     */
    private final int kind;

    /**
     * Every overload only records target and kind. The overloads differ just in the static type
     * they accept, so whether kind fits the target is checked only when onResult casts.
     */
    public CallbackDispatcher(Context target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(CompanionClientConnectionService target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(ChannelIoProvider target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(ProxyController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(RingablePairingHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(WatchSettingsSyncer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(MutedAppsStore target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(SyncOpHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(StringMapSyncer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(CapabilityMonitor target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(WearableServiceRegistry target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(UserSettingsManager target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(ResultCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(File target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(String target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The switch picks the branch by kind, and each branch casts result to the concrete type it
     * was registered for: ResultHolder, StatusResult2, Status, DataItemBuffer or
     * FriendlyAppNamesSetting.
     */
    @Override
    public final void onResult(Result result) {
        CompanionClientConnectionService service;
        switch (this.kind) {
            // On failure the check is retried by posting message code 3 to the proxy's handler
            // 1000 ms later. Only on success is the payload passed on as the node list.
            case 0:
                ResultHolder holder = (ResultHolder) result;
                if (!holder.status.isSuccess()) {
                    Log.w("ClockworkProxy", "checkProxyEnablement: failed checking if nodes are connected, scheduling retry:" + String.valueOf(holder.status));
                    ProxyController proxyController = (ProxyController) this.target;
                    Message retryOp = Message.obtain(proxyController.handler, 3);
                    proxyController.handler.sendMessageDelayed(retryOp, 1000);
                    return;
                }
                ((ProxyController) this.target).onConnectedNodesChanged((List) holder.payload);
                return;
            // A successful open hands the Channel to the provider. On failure the listener, if
            // set, gets error code 1 before handleInitError runs.
            case 1:
                ChannelIoProvider channelIoProvider = (ChannelIoProvider) this.target;
                ResultHolder result2 = (ResultHolder) result;
                if (result2.status.isSuccess()) {
                    channelIoProvider.logDebug("successfully connected to remote server", new Object[0]);
                    channelIoProvider.handleChannel((Channel) result2.payload);
                    return;
                }
                if (channelIoProvider.listener != null) {
                    channelIoProvider.listener.onError(1);
                }
                channelIoProvider.handleInitError("failed to open channel to remote node, returned with status: " + result2.status.toString());
                return;
            // Only the first data item is used, and a successful but empty buffer is ignored. The
            // finally releases the buffer even after the return inside the try.
            case 2:
                DataItemBuffer dataBuffer = (DataItemBuffer) result;
                try {
                    if (!dataBuffer.getStatus().isSuccess()) {
                        LogUtil.error("BtSettingsListener", "Could not retrieve hfp DataItem.");
                    } else if (dataBuffer.getCount() > 0) {
                        AndroidNotificationApi.processHfpDataItem((Context) this.target, (DataItem) dataBuffer.get(0));
                    }
                    return;
                } finally {
                    dataBuffer.release();
                }
            // A failed receive deletes the target file so no partial file remains; success needs
            // no action.
            case 3:
                File file = (File) this.target;
                Status status = (Status) result;
                if (!status.isSuccess()) {
                    LogUtil.warn("AppSyncChannel", "receiveFile() failed: " + status.getStatusMessage() + "[" + status.getStatusCode() + "]");
                    file.delete();
                    return;
                }
                return;
            // A failed call-status send tears down every companion connection through
            // disconnectAll.
            case 5:
                StatusResult2 statusResult = (StatusResult2) result;
                if (!statusResult.status.isSuccess()) {
                    LogUtil.debugLoggableFormat("CompClientService", "Failed to send a call status request message: %s", statusResult.status);
                    service = (CompanionClientConnectionService) this.target;
                    service.disconnectAll();
                    return;
                }
                return;
            // A failed answer or decline is only logged with the service's current notificationId;
            // nothing is retried.
            case 6:
                service = (CompanionClientConnectionService) this.target;
                if (!((Status) result).isSuccess()) {
                    LogUtil.warn("CompClientService", "Unable to answer call for notification id: " + service.notificationId);
                    return;
                }
                return;
            case 7:
                service = (CompanionClientConnectionService) this.target;
                if (!((Status) result).isSuccess()) {
                    LogUtil.warn("CompClientService", "Unable to decline call for notification id: " + service.notificationId);
                    return;
                }
                return;
            // The capability payload is forwarded without checking the result's status.
            case 8:
                ((RingablePairingHandler) this.target).onCapabilityChanged((CapabilityInfo) ((ResultHolder) result).payload);
                return;
            // localId is assigned before fetchDataItems is called. On failure nothing is fetched
            // and no retry is scheduled here.
            case 10:
                WatchSettingsSyncer watchSettingsSyncer = (WatchSettingsSyncer) this.target;
                ResultHolder result3 = (ResultHolder) result;
                if (!result3.status.isSuccess()) {
                    LogUtil.error("Clockwork.Settings", "could not get local node id: " + String.valueOf(result3.status));
                    return;
                }
                watchSettingsSyncer.localId = ((NodeParcelable) result3.payload).id;
                LogUtil.info("Clockwork.Settings", "set local ID to " + String.valueOf(watchSettingsSyncer.localId));
                watchSettingsSyncer.fetchDataItems();
                return;
            // Wraps the raw buffer and hands it to another callback. Nothing here releases it, so
            // the receiver must; case 13 is a handler for that type and releases it in its finally
            // block.
            case 11:
                ((ResultCallback) this.target).onResult(new FriendlyAppNamesSetting((DataItemBuffer) result));
                return;
            case 12: {
                // Builds the full set of muted package names and replaces the stored set only when
                // it differs, so listeners hear only of real changes. The comparison and the write
                // hold the store's lock, and notifyListeners runs after the lock is released. The
                // return on an unchanged set still passes through the finally that releases the
                // buffer.
                MutedAppsStore mutedAppsCache = (MutedAppsStore) this.target;
                DataItemBuffer mutedBuffer = (DataItemBuffer) result;
                try {
                    Status bufferStatus = mutedBuffer.getStatus();
                    if (!bufferStatus.isSuccess()) {
                        LogUtil.error("MutedApps", TimerEvent.appendObjectString(bufferStatus, "Error initializing cache: "));
                    } else {
                        Set<String> mutedApps = new HashSet<>();
                        synchronized (mutedAppsCache.lock) {
                            Iterator iterator = mutedBuffer.iterator();
                            while (iterator.hasNext()) {
                                mutedApps.add(MutedAppsStore.packageNameFromDataItem((DataItem) iterator.next()));
                            }
                            if (mutedApps.equals(mutedAppsCache.getMutedApps())) {
                                return;
                            }
                            // SharedPreferences.apply updates memory at once and writes to disk in
                            // the background.
                            mutedAppsCache.prefs.edit().putStringSet("key_muted_apps", mutedApps).apply();
                        }
                        mutedAppsCache.notifyListeners();
                    }
                } finally {
                    mutedBuffer.release();
                }
                return;
            }
            // Mirrors the friendlyappnames data items into SharedPreferences as a string map. One
            // editor is created lazily and applied once, so nothing is written when the stored map
            // already matches.
            case 13: {
                FriendlyAppNamesSetting setting = (FriendlyAppNamesSetting) result;
                try {
                    if (!setting.getStatus().isSuccess()) {
                        LogUtil.error("SyncDataItemStringMap", "Error initializing cache: " + setting.getStatus().toString());
                    } else {
                        StringMapSyncer stringMap = (StringMapSyncer) this.target;
                        synchronized (stringMap.lock) {
                            TileWrapper prefMap = stringMap.prefsHolder;
                            // The loaded flag is read from the inner statusHolder, separately from
                            // the wrapper status checked above.
                            boolean loaded = setting.statusHolder.getStatus().isSuccess();
                            SharedPreferences.Editor editor = null;
                            Map map;
                            if (loaded) {
                                map = new ArrayMap();
                                for (DataItem item : (Iterable<DataItem>) setting.statusHolder) {
                                    Uri uri = item.getUri();
                                    List<String> pathSegments = uri.getPathSegments();
                                    // Only items whose first path segment is friendlyappnames
                                    // count, and the key is the last segment. An item at
                                    // /friendlyappnames/x maps key x to its data decoded with the
                                    // platform default charset.
                                    if (!pathSegments.isEmpty() && pathSegments.get(0).equals("friendlyappnames")) {
                                        String lastPathSegment = item.getUri().getLastPathSegment();
                                        byte[] data = item.getData();
                                        // An item with null data is skipped, so a key that was
                                        // stored earlier is removed by the pass below.
                                        if (data != null) {
                                            map.put(lastPathSegment, new String(data));
                                            continue;
                                        }
                                        LogUtil.warn("AsyncDataItemStringMap", "Skipping null value for key: " + String.valueOf(lastPathSegment));
                                    }
                                }
                            } else {
                                map = null;
                            }
                            // Drop stored keys that are no longer present, then write new or changed values.
                            Map<String, ?> all = ((SharedPreferences) prefMap.wrapped).getAll();
                            // Example: stored {a=1, b=2} and new map {a=1, c=3}. This pass removes
                            // b, the next puts c, and a is left untouched.
                            for (String s : all.keySet()) {
                                if (!map.containsKey(s)) {
                                    if (editor == null) {
                                        editor = ((SharedPreferences) prefMap.wrapped).edit();
                                    }
                                    editor.remove(s);
                                    if (LogUtil.isDebuggable("SharedPrefStringMap")) {
                                        LogUtil.debug("SharedPrefStringMap", "remove pref key: " + String.valueOf(s));
                                    }
                                }
                            }
                            for (String s : (Set<String>) map.keySet()) {
                                // map.get(s) holds only the non-null strings put above. all.get(s)
                                // is null for a new key, so a new key compares unequal and is put.
                                if (!((String) map.get(s)).equals(all.get(s))) {
                                    String value = (String) map.get(s);
                                    if (editor == null) {
                                        editor = ((SharedPreferences) prefMap.wrapped).edit();
                                    }
                                    editor.putString(s, value);
                                    if (LogUtil.isDebuggable("SharedPrefStringMap")) {
                                        LogUtil.debug("SharedPrefStringMap", TimerEvent.joinObjects(value, s, "put pref key: ", ", value: "));
                                    }
                                }
                            }
                            if (editor != null) {
                                editor.apply();
                            }
                        }
                    }
                } finally {
                    setting.release();
                }
                return;
            }
            // Only the status is forwarded to the handler's owner as the op acknowledgement; any
            // payload is ignored.
            case 14: {
                ResultHolder relayHolder = (ResultHolder) result;
                ((SyncOpHandler) this.target).owner.onOpAcked(relayHolder.status);
                return;
            }
            // Same as case 14, but for a StatusResult2 result.
            case 15: {
                StatusResult2 relayResult = (StatusResult2) result;
                ((SyncOpHandler) this.target).owner.onOpAcked(relayResult.status);
                return;
            }
            // The target is the announced service path String, used only in the error message.
            // Success logs the data item URI at debug level.
            case 18: {
                ResultHolder announceResult = (ResultHolder) result;
                if (announceResult.status.isSuccess()) {
                    if (Log.isLoggable("WearableSRegistry", Log.DEBUG)) {
                        Log.d("WearableSRegistry", "Announced service path URI: " + String.valueOf(((DataItem) announceResult.payload).getUri()));
                    }
                    return;
                }
                Log.e("WearableSRegistry", "Error announcing service path: ".concat((String) this.target));
                return;
            }
            // The connected-node collection is saved only on success. A failure is logged and no
            // retry is scheduled.
            case 19: {
                ResultHolder nodesResult = (ResultHolder) result;
                if (!nodesResult.status.isSuccess()) {
                    Log.w("WearableSRegistry", "Couldn't fetch connected nodes: " + String.valueOf(nodesResult.status));
                    return;
                }
                Log.i("WearableSRegistry", "fetchConnectedNodes: ".concat(nodesResult.payload.toString()));
                ((WearableServiceRegistry) this.target).saveConnectedNodes((Collection) nodesResult.payload);
                return;
            }
            // Every kind without its own case lands here, including 4, 9, 16, 17 and any negative
            // value or value above 19, and is treated as a UserSettingsManager local-node lookup.
            // On failure a retry is scheduled; on success the node is stored before
            // syncFromLocalNode is called.
            default: {
                ResultHolder nodeResult = (ResultHolder) result;
                if (!nodeResult.status.isSuccess()) {
                    Log.w("UserSettingsManager", "syncFromDataItems: Failed to get local node, scheduling retry: " + String.valueOf(nodeResult.status));
                    ((UserSettingsManager) this.target).scheduleRetry();
                    return;
                }
                NodeParcelable localNode = (NodeParcelable) nodeResult.payload;
                UserSettingsManager settingsManager = (UserSettingsManager) this.target;
                settingsManager.localNode = localNode;
                settingsManager.syncFromLocalNode();
                return;
            }
        }
    }
}
