package com.google.android.clockwork.sysui.mainui.module.watchface;

import com.google.android.clockwork.home.watchfaces.WatchFaceController;

import unnamed.Provider2;
import unnamed.WallpaperTouchHandler;

/**
 * The watch face UI module. Holds the parts its users reach through it: the watch face
 * controller, the touch handler whose taps follow the watch face style, and the provider of the
 * watch face callbacks.
 */
public final class WatchFaceModule {
    public WatchFaceController watchFaceController;
    public WallpaperTouchHandler touchHandler;
    public Provider2 callbacksProvider;
}
