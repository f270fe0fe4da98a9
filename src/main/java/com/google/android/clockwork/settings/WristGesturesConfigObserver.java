/*
 * On each settings change, re-reads the wrist gesture flags and stores them in the shared
 * WristGesturesConfig fields that isWristGesturesEnabled combines.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public final class WristGesturesConfigObserver extends ContentObserver {
    /**
     * The WristGesturesConfig to notify when wrist gestures are updated.
     */
    private final WristGesturesConfig outer;

    public WristGesturesConfigObserver(WristGesturesConfig config, Handler handler) {
        super(handler);
        this.outer = config;
    }

    @Override
    public final void onChange(boolean selfChange) {
        Context c = outer.context;
        // Both helpers return false when the master setting is off, so the stored flags follow it.
        boolean wristGesturePropLocal = WristGesturesConfig.isWristGesturesEnabledManually(c);
        boolean wristGesturePropProgrammatic = WristGesturesConfig
                .isWristGesturesEnabledProgrammatic(c);
        // This throws IllegalStateException while the config's handler is null; its result is
        // discarded.
        outer.isWristGesturesEnabled();
        if (outer.wristGesturesEnabledManually != wristGesturePropLocal
                || outer.wristGesturesEnabledProgrammatic != wristGesturePropProgrammatic) {
            outer.wristGesturesEnabledManually = wristGesturePropLocal;
            outer.wristGesturesEnabledProgrammatic = wristGesturePropProgrammatic;
            outer.isWristGesturesEnabled();
        }

        // Save the newly updated gestures config values.
        outer.masterWristGesturesEnabled = WristGesturesConfig.isMasterWristGesturesEnabled(c);
        outer.upDownGesturesEnabled = WristGesturesConfig.isUpDownGesturesEnabled(c);
        outer.ungazeEnabled = WristGesturesConfig.isUngazeEnabled(c);
    }

}
