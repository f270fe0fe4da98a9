/*
 * Holds the WatchFaceModule whose module bus carries the events emitted by
 * setContentDescriptionLabels.
 */
package com.google.android.clockwork.home.watchfaces;

import com.google.android.clockwork.home.module.watchface.WatchFaceModule;

public final class WatchFaceController$A11yLabelsListener {

    public final WatchFaceModule module;

    public WatchFaceController$A11yLabelsListener(WatchFaceModule module) {
        this.module = module;
    }
}
