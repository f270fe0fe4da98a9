/*
 * Reports the result of a watch face change to the OEM setup broadcast manager. It stores the
 * component only on success and null otherwise. In both cases it marks the watch face stage
 * complete and asks the manager to check completion.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;

import com.google.android.clockwork.home.setup.OemSetupBroadcastManager;

public final class CurrentWatchFaceManager$SetCurrentWatchFaceCallback {
    private final OemSetupBroadcastManager manager;
    private final ComponentName name;


    public final void completed(boolean success) {
        OemSetupBroadcastManager manager = this.manager;
        manager.watchFaceComponent = success ? this.name : null;
        manager.watchFaceStageComplete = true;
        manager.checkComplete();
    }

    public CurrentWatchFaceManager$SetCurrentWatchFaceCallback(OemSetupBroadcastManager manager, ComponentName name) {
        this.manager = manager;
        this.name = name;
    }
}
