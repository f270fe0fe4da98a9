/*
 * Holds a WallpaperManager, rejecting null with NullPointerException, and exposes it directly as
 * delegate.
 */
package com.google.android.clockwork.home.watchfaces;

import android.app.WallpaperManager;

import com.google.common.base.Preconditions;

/**
 * A proxy class of {@link WallpaperManager}.
 */
public final class WallpaperManagerProxy {

    public final WallpaperManager delegate;

    public WallpaperManagerProxy(WallpaperManager delegate) {
        this.delegate = (WallpaperManager) Preconditions.checkNotNull(delegate);
    }
}
