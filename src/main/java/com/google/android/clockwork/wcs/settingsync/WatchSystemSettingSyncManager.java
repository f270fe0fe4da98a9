/*
 * Routes system setting writes and subscriptions to a SettingManager, splitting on whether a
 * setting is shared. Both set and subscribeTo use the type to build a typed value and either a
 * shared or a watch-specific setting key. Shared settings are written or subscribed at once.
 * Watch-specific ones first wait for the local node id and finish in
 * WatchSystemSettingSyncManager$1 or $2 on the background executor. Those listeners read
 * settingManager, executor, callback and valueStreamInfoMap straight from this instance.
 */
package com.google.android.clockwork.wcs.settingsync;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.libraries.wear.common.stream.impl.ValueStreamImpl;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;
import com.google.android.libraries.wear.protogen.manager.SettingManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Implementation of watch setting sync manager. */
public final class WatchSystemSettingSyncManager implements WatchSettingSyncManager {
    /**
     * Read by the node-id listeners after their future completes.
     */
    public final SettingManager settingManager;
    private final LocalNodeIdProvider localNodeIdProvider;
    /**
     * Guards observedSettingsCount and the first write of callback in subscribeTo.
     */
    private final Object observerCountLock;
    /**
     * Starts at 0 and is only ever raised from 0 to 1, on the first subscribeTo.
     */
    private int observedSettingsCount;
    public final Executor executor;
    /**
     * Set only by the first subscribeTo; later calls keep this value and ignore their own callback
     * argument. It is read without the lock when streams are wrapped.
     */
    public SystemSettingsObserver$$ExternalSyntheticLambda0 callback;
    /**
     * Holds one ValueStreamInfo per subscribed setting. It is filled both on the calling thread
     * and by the $2 listener on an executor thread.
     */
    final ConcurrentHashMap<SystemSettingsInfo, ValueStreamInfo> valueStreamInfoMap;

    public WatchSystemSettingSyncManager(SettingManager settingManager,
            LocalNodeIdProvider localNodeIdProvider, final IExecutors executors) {
        observerCountLock = new Object();
        observedSettingsCount = 0;
        valueStreamInfoMap = new ConcurrentHashMap<>();
        this.settingManager = settingManager;
        this.localNodeIdProvider = localNodeIdProvider;
        // Every node-id listener runs on this executor.
        this.executor = executors.getBackgroundExecutor();
    }

    /**
     * Converts the string by type ordinal, then writes it: directly for a shared setting, or after
     * the local node id resolves for a watch-specific one. In the watch-specific case the method
     * returns before the write, and a failed lookup only logs.
     */
    @Override
    public final void set(SystemSettingsInfo systemSettingsInfo, String value) {
        SystemSettingsInfo$SettingsType settingsType = systemSettingsInfo.type();
        if (systemSettingsInfo.isShared()) {
            SharedSetting settingCard;
            SystemSettingsValue systemSettingsValue;
            // Ordinals 0 to 4 pick boolean, int, String, float and long. The converter's value is
            // cast to that boxed type, so a mismatched result throws ClassCastException. A null
            // result for a primitive type throws NullPointerException when unboxed.
            switch (settingsType.ordinal()) {
                case 0:
                    final boolean booleanValue =
                            (Boolean) settingsType.convertToTypeSpecificValue(
                                    systemSettingsInfo, value).value;
                    settingCard = settingsType.convertToSharedSetting(systemSettingsInfo);
                    systemSettingsValue = new SystemSettingsValue(booleanValue);
                    break;
                case 1:
                    final int intValue =
                            (Integer) settingsType.convertToTypeSpecificValue(
                                    systemSettingsInfo, value).value;
                    settingCard = settingsType.convertToSharedSetting(systemSettingsInfo);
                    systemSettingsValue = new SystemSettingsValue(intValue);
                    break;
                case 2:
                    final String stringValue =
                            (String) settingsType.convertToTypeSpecificValue(
                                    systemSettingsInfo, value).value;
                    settingCard = settingsType.convertToSharedSetting(systemSettingsInfo);
                    systemSettingsValue = new SystemSettingsValue(stringValue);
                    break;
                case 3:
                    final float floatValue =
                            (Float) settingsType.convertToTypeSpecificValue(
                                    systemSettingsInfo, value).value;
                    settingCard = settingsType.convertToSharedSetting(systemSettingsInfo);
                    systemSettingsValue = new SystemSettingsValue(floatValue);
                    break;
                case 4:
                    final long longValue =
                            (Long) settingsType.convertToTypeSpecificValue(
                                    systemSettingsInfo, value).value;
                    settingCard = settingsType.convertToSharedSetting(systemSettingsInfo);
                    systemSettingsValue = new SystemSettingsValue(longValue);
                    break;
                default:
                    // Any other ordinal ends here with a NullPointerException.
                    throw null;
            }
            // Example: for ordinal 3 the converted Float is unboxed to a float and boxed again
            // inside SystemSettingsValue. The boxed Float is what settingManager.set receives.
            final Object value2 = systemSettingsValue.value;
            settingManager.set(settingCard, value2);
            return;
        }
        SystemSettingsInfo$SettingsType$TypeSpecificWatchSettingData typeSpecificData;
        // Same ordinal mapping as above, but the value is paired with a watch-specific key so the
        // listener can write both later.
        switch (settingsType.ordinal()) {
            case 0:
                final boolean booleanValue =
                        (Boolean) settingsType.convertToTypeSpecificValue(
                                systemSettingsInfo, value).value;
                typeSpecificData = new SystemSettingsInfo$SettingsType$TypeSpecificWatchSettingData(
                        settingsType.convertToWatchSpecificSetting(systemSettingsInfo),
                        new SystemSettingsValue(booleanValue));
                break;
            case 1:
                final int intValue =
                        (Integer) settingsType.convertToTypeSpecificValue(
                                systemSettingsInfo, value).value;
                typeSpecificData = new SystemSettingsInfo$SettingsType$TypeSpecificWatchSettingData(
                        settingsType.convertToWatchSpecificSetting(systemSettingsInfo),
                        new SystemSettingsValue(intValue));
                break;
            case 2:
                final String stringValue =
                        (String) settingsType.convertToTypeSpecificValue(
                                systemSettingsInfo, value).value;
                typeSpecificData = new SystemSettingsInfo$SettingsType$TypeSpecificWatchSettingData(
                        settingsType.convertToWatchSpecificSetting(systemSettingsInfo),
                        new SystemSettingsValue(stringValue));
                break;
            case 3:
                final float floatValue =
                        (Float) settingsType.convertToTypeSpecificValue(
                                systemSettingsInfo, value).value;
                typeSpecificData = new SystemSettingsInfo$SettingsType$TypeSpecificWatchSettingData(
                        settingsType.convertToWatchSpecificSetting(systemSettingsInfo),
                        new SystemSettingsValue(floatValue));
                break;
            case 4:
                final long longValue =
                        (Long) settingsType.convertToTypeSpecificValue(
                                systemSettingsInfo, value).value;
                typeSpecificData = new SystemSettingsInfo$SettingsType$TypeSpecificWatchSettingData(
                        settingsType.convertToWatchSpecificSetting(systemSettingsInfo),
                        new SystemSettingsValue(longValue));
                break;
            default:
                throw null;
        }
        // The node id is fetched again on each call, not cached.
        final ListenableFuture<String> localNodeId = localNodeIdProvider.localNodeId();
        localNodeId.addListener(
                new WatchSystemSettingSyncManager$1(this, localNodeId, typeSpecificData), executor);
    }

    /**
     * Opens a value stream for the setting and stores it in valueStreamInfoMap. For watch-specific
     * settings the entry may appear after this returns, or never if the node-id lookup fails.
     */
    @Override
    public final void subscribeTo(final SystemSettingsInfo systemSettingsInfo, final SystemSettingsObserver$$ExternalSyntheticLambda0 systemSettingsCallback) {
        final int observedSettingsCount;
        // Only the call that sees a count of 0 stores its callback and moves the count to 1.
        // Example: a first call with callback A and a second with B leave callback as A and the
        // count at 1.
        synchronized (observerCountLock) {
            observedSettingsCount = this.observedSettingsCount;
            if (observedSettingsCount == 0) {
                callback = systemSettingsCallback;
                this.observedSettingsCount = observedSettingsCount + 1;
            }
        }
        final SystemSettingsInfo$SettingsType settingsType = systemSettingsInfo.type();
        if (systemSettingsInfo.isShared()) {
            final SharedSetting sharedSetting = settingsType.convertToSharedSetting(systemSettingsInfo);
            final ValueStreamImpl valueStreamImpl = settingManager.subscribeTo(sharedSetting);
            // Wraps the stream with the callback field, not the systemSettingsCallback argument.
            valueStreamInfoMap.put(systemSettingsInfo, new ValueStreamInfo(valueStreamImpl, callback, systemSettingsInfo, executor));
            return;
        }
        final WatchSpecificSetting watchSpecificSetting = settingsType.convertToWatchSpecificSetting(systemSettingsInfo);
        final ListenableFuture localNodeId = localNodeIdProvider.localNodeId();
        localNodeId.addListener(
                new WatchSystemSettingSyncManager$2(this, localNodeId, watchSpecificSetting, systemSettingsInfo),
                executor);
    }
}
