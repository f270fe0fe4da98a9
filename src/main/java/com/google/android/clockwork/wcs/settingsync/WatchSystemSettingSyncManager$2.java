/*
 * Completes a watch-specific subscription once the local node id arrives, after subscribeTo() in
 * WatchSystemSettingSyncManager registers it on the node-id future with the background executor.
 * On success it opens a value stream for the setting under that node id. It stores that stream in
 * the manager's shared map, wrapped in a ValueStreamInfo with the manager's callback and executor.
 * On failure it logs, and no stream is created.
 */
package com.google.android.clockwork.wcs.settingsync;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.common.stream.impl.ValueStreamImpl;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Subscribes to a watch-specific setting once the local node id is known. */
final class WatchSystemSettingSyncManager$2 extends AbstractCwFutureListener<String> {
    final WatchSystemSettingSyncManager syncManager;
    final WatchSpecificSetting watchSpecificSetting;
    final SystemSettingsInfo systemSettingsInfo;

    WatchSystemSettingSyncManager$2(
            WatchSystemSettingSyncManager syncManager,
            Future future,
            WatchSpecificSetting watchSpecificSetting,
            SystemSettingsInfo systemSettingsInfo) {
        super("WatchSettingSyncMgr#GetLocalNodeId", future);
        this.syncManager = syncManager;
        this.watchSpecificSetting = watchSpecificSetting;
        this.systemSettingsInfo = systemSettingsInfo;
    }

    @Override
    public void onSuccess(String nodeId) {
        ValueStreamImpl valueStreamImpl = syncManager.settingManager.subscribeTo(watchSpecificSetting, nodeId);
        ConcurrentHashMap<SystemSettingsInfo, ValueStreamInfo> valueStreamInfoMap = syncManager.valueStreamInfoMap;
        Executor executor = syncManager.executor;
        // The callback is read from the manager now, not when subscribeTo ran. put replaces any
        // stream already stored for the same SystemSettingsInfo.
        valueStreamInfoMap.put(systemSettingsInfo,
                new ValueStreamInfo(valueStreamImpl, syncManager.callback, systemSettingsInfo, executor));
    }

    @Override
    public void onFailure(Throwable e) {
        LogUtil.logE("WatchSettingSyncMgr", e, "Error getting local node id.");
    }
}
