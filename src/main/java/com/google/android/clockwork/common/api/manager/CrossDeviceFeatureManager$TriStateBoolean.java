package com.google.android.clockwork.common.api.manager;

/** Maps a boolean to its tri-state value: 2 for true, 3 for false (1 stands for unknown). */
final class CrossDeviceFeatureManager$TriStateBoolean {
    /**
     * Never returns 1, so a stored 1 always means no value has been applied yet.
     */
    static int fromBoolean(boolean value) {
      return value ? 2 : 3;
    }
}
