/*
 * Feature flag interface that adds individual feature checks to the generic flags, with a shared
 * supplier that creates the implementation on first request.
 */
package com.google.android.clockwork.common.flags;

import com.google.android.wearable.libraries.flags.GenericFeatureFlags;

/** Flags that manage feature turndown and turnup. */
public interface CommonFeatureFlags extends GenericFeatureFlags {
    /**
     * Callers obtain the implementation through INSTANCE.get(context), which builds it only once
     * and then returns the same object.
     */
    public static final CommonFeatureFlags$Supplier INSTANCE = new CommonFeatureFlags$Supplier();

    boolean isBufferedPrimesTransmitterEnabled();
    boolean isLocalChannelsEnabled();
    boolean isMediaControlsActivityEnabled();
    boolean isMediaNotificationsBackendEnabled();
    boolean isMuteWhenOffBodyInSettingsEnabled();
    boolean isNotificationMonitorRebootEnabled();
    boolean isNotificationsAndTimeOnlyModeEnabled();
    boolean isOngoingRankNormallyEnabled();
    boolean isPackageInfoInSnapshotLogEnabled();
    boolean isPrimesToastInsteadOfClearcutEnabled();
    boolean isRankChronologicallyEnabled();
    boolean isTutorialRankAsInterruptiveEnabled();
    boolean isClearcutFlushEnabled();
}
