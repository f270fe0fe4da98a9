/*
 * Holds the state shared by every installed launcher's icon lookups: a string-keyed map of cached
 * drawables, a factory that wraps rescaled bitmaps, the provider that loads icons, and the largest
 * icon side allowed. It has no methods of its own; LauncherInfoInstalled reads the settings and
 * fills the map.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.util.ArrayMap;

import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.common.base.Preconditions;

import java.util.Map;

/**
 * Cache for {@link android.graphics.drawable.Drawable Drawables}.
 */
final class LauncherIconCache {
    /**
     * Keys are flattened component names and values are drawables; a null drawable stored here
     * reads back as a miss.
     */
    public final Map mCache = new ArrayMap();
    public final BitmapDrawableFactory mBitmapDrawableFactory;
    public final ResourceIconProvider mResourceIconProvider;
    public final int mMaxIconDimen;

    public LauncherIconCache(BitmapDrawableFactory bitmapDrawableFactory, ResourceIconProvider
            resourceIconProvider, int maxIconDimen) {
        this.mBitmapDrawableFactory = (BitmapDrawableFactory) Preconditions.checkNotNull
                (bitmapDrawableFactory);
        this.mResourceIconProvider = (ResourceIconProvider) Preconditions.checkNotNull
                (resourceIconProvider);
        this.mMaxIconDimen = maxIconDimen;
    }
}
