/*
 * Carries a watch-specific setting write across the asynchronous lookup of the local node id.
 * set() in WatchSystemSettingSyncManager registers it on the node-id future with the background
 * executor. On success it writes the stored setting and value through the manager's SettingManager
 * under that node id; on failure it only logs, so the write is dropped.
 */
package com.google.android.clockwork.wcs.settingsync;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.protogen.manager.SettingManager;

import java.util.concurrent.Future;

/** Writes a watch-specific setting once the local node id is known. */
final class WatchSystemSettingSyncManager$1 extends AbstractCwFutureListener<String> {
    final WatchSystemSettingSyncManager syncManager;
    final SystemSettingsInfo$SettingsType$TypeSpecificWatchSettingData typeSpecificData;

    WatchSystemSettingSyncManager$1(WatchSystemSettingSyncManager syncManager, Future future,
            SystemSettingsInfo$SettingsType$TypeSpecificWatchSettingData typeSpecificData) {
        super("WatchSettingSyncMgr#GetLocalNodeId", future);
        this.syncManager = syncManager;
        this.typeSpecificData = typeSpecificData;
    }

    @Override
    public void onSuccess(String nodeId) {
        SettingManager settingManager = syncManager.settingManager;
        settingManager.set(
                typeSpecificData.watchSpecificSetting, nodeId, typeSpecificData.systemSettingsValue.value);
    }

    @Override
    public void onFailure(Throwable e) {
        // There is no retry, and the caller of set() is not told.
        LogUtil.logE("WatchSettingSyncMgr", e, "Error getting local node id.");
    }
}
