/*
 * Wraps a WallpaperManager that must be non-null; callers use it through the public delegate
 * field.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.app.WallpaperManager;

import com.google.common.base.Preconditions;

public final class WallpaperManagerProxy {
    public final WallpaperManager delegate;

    public WallpaperManagerProxy(WallpaperManager delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }
}
