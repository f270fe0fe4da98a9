/*
 * Holds the WatchFaceModule tied to watch face visibility; the controller keeps it as
 * visibilityListener.
 */
package com.google.android.clockwork.home.watchfaces;

import com.google.android.clockwork.home.module.watchface.WatchFaceModule;

public final class WatchFaceController$WatchFaceVisibilityListener {

    public final WatchFaceModule module;

    public WatchFaceController$WatchFaceVisibilityListener(WatchFaceModule module) {
        this.module = module;
    }
}
