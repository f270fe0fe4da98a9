/*
 * Keeps decoded launcher icons in memory by key, together with the size limit and bitmap factory
 * that IconReadyCallbackWrapper uses to shrink icons before storing them.
 */
package com.google.android.clockwork.home.launcherdata;

import com.google.common.base.Preconditions;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import com.google.android.clockwork.common.views.BitmapDrawableFactory;

import java.util.Map;

/**
 * In-memory cache of launcher icons.
 */
public final class LauncherIconCache {
    public final BitmapDrawableFactory bitmapDrawableFactory;
    /**
     * Entries are added by IconReadyCallbackWrapper, and a later put with the same key replaces
     * the earlier drawable.
     */
    public final Map<String, Drawable> cache = new ArrayMap();
    /**
     * This is the largest allowed width or height in pixels. Bitmaps over it are scaled to a
     * square of this size.
     */
    public final int maxIconDimen;
    public final ResourceIconProvider resourceIconProvider;

    public LauncherIconCache(BitmapDrawableFactory bitmapDrawableFactory, ResourceIconProvider resourceIconProvider, int maxIconDimen) {
        this.bitmapDrawableFactory = (BitmapDrawableFactory) Preconditions.checkNotNull(bitmapDrawableFactory);
        this.resourceIconProvider = (ResourceIconProvider) Preconditions.checkNotNull(resourceIconProvider);
        this.maxIconDimen = maxIconDimen;
    }
}
