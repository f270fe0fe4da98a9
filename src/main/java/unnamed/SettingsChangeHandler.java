/*
 * Applies one kind of setting from a changed Wearable data item to the watch, chosen by the type
 * given at construction: 0 for the doze/ambient flag, 1 for media auto-launch, and any other value
 * for tilt-to-wake. The ambient and tilt branches read a boolean from the item's data map, do
 * nothing on SDK R and above, and skip all work when the value held by the owner's dataFetcher
 * already matches.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;

import android.os.Build;
import com.google.android.gms.wearable.DataMap;

public final class SettingsChangeHandler implements DataItemListener {

    private final int type;
    public final WatchSettingsSyncer owner;

    public SettingsChangeHandler(WatchSettingsSyncer watchSettingsSyncer, int type) {
        this.type = type;
        owner = watchSettingsSyncer;
    }

    @Override
    public final void onDataItemChanged(DataItem dataItem) {
        switch (type) {
            case 0: {
                WatchSettingsSyncer watchSettingsSyncer = owner;
                // A missing key reads as false, meaning doze is not disabled, which yields ambient
                // enabled.
                boolean dozeDisabled = ((DataMap) WearableHelper.fromDataItem(dataItem).secondary).getBoolean("settings.DISABLE_DOZE", false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    LogUtil.warn("Clockwork.Settings", "Ambient mode sync on devices >=R is done using the system setting sync framework.");
                    return;
                }
                LogUtil.debugLoggableFormat("Clockwork.Settings", "onDataItemChangedScreenAlwaysOn disabled: %s", Boolean.valueOf(dozeDisabled));
                // Example: stored ambient true and an item with DISABLE_DOZE true gives
                // ambientEnabled false. The values differ, so a configure-doze intent carrying
                // true is handled, false is stored, and a wake lock is held.
                boolean ambientEnabled = !dozeDisabled;
                LogUtil.debugLoggableFormat("Clockwork.Settings", "ambient enabled change %s -> %s", Boolean.valueOf(watchSettingsSyncer.dataFetcher.isAmbientEnabled()), Boolean.valueOf(ambientEnabled));
                if (watchSettingsSyncer.dataFetcher.isAmbientEnabled() == ambientEnabled) {
                    return;
                }
                watchSettingsSyncer.timeZoneSender.handle(SettingsIntents.createConfigureDozeIntent(!ambientEnabled));
                watchSettingsSyncer.dataFetcher.setAmbientEnabled(ambientEnabled);
                watchSettingsSyncer.holdWakeLock();
                return;
            }
            case 1:
                owner.applyMediaAutoLaunch(dataItem);
                return;
            default: {
                WatchSettingsSyncer watchSettingsSyncer = owner;
                // A missing key reads as false, so an item without it turns tilt-to-wake off.
                boolean tiltToWakeEnabled = ((DataMap) WearableHelper.fromDataItem(dataItem).secondary).getBoolean("settings.TILT_TO_WAKE", false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    LogUtil.warn("Clockwork.Settings", "Tilt-to-wake sync on devices >=R is done using the system setting sync framework.");
                    return;
                }
                LogUtil.debugLoggableFormat("Clockwork.Settings", "onDataItemChangedTiltToWake: %s", Boolean.valueOf(tiltToWakeEnabled));
                LogUtil.debugLoggableFormat("Clockwork.Settings", "tilt to wake change %s -> %s", Boolean.valueOf(watchSettingsSyncer.dataFetcher.isTiltToWake()), Boolean.valueOf(tiltToWakeEnabled));
                if (watchSettingsSyncer.dataFetcher.isTiltToWake() == tiltToWakeEnabled) {
                    return;
                }
                // Unlike the ambient branch, no intent or wake lock follows; only the stored value
                // changes.
                watchSettingsSyncer.dataFetcher.setTiltToWake(tiltToWakeEnabled);
                return;
            }
        }
    }
}
