package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;

/**
 * Wrapper of support lib (WSL) and AndroidX watch face id.
 */
public interface WatchFaceId {
    /** Returns the WatchFaceComponent for both WSL and AndroidX watch face ids */
    ComponentName watchFaceComponent();
}
