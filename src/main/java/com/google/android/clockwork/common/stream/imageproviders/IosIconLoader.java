/*
 * Serves only a small icon and its color for a stream item; every other image reports absent and
 * loads as null. The constructor submits a task to the executor that calls blockAndLoadSmallIcon,
 * so the icon is often ready before any caller asks. Because that method is synchronized, a caller
 * waits for a load already in progress instead of starting a second one. Once a non-null bitmap is
 * stored it is reused on later calls.
 */
package com.google.android.clockwork.common.stream.imageproviders;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;

import java.util.concurrent.ExecutorService;

/**
 * Small icon loader for iOS apps. Loads the icon through an alt small icon loader, falls back
 * to a default bitmap, and takes the dominant color from the icon's vibrant swatch.
 */
public final class IosIconLoader implements StreamItemImageLoader {
    private static final String TAG = "AltSmallIconProvider";

    /**
     * Volatile so that getIconDominantColor, which takes no lock, sees a color written by the
     * background load. It stays null until a vibrant swatch is found.
     */
    private volatile Integer iconDominantColor;
    private final String appId;
    private final Bitmap fallbackIconBitmap;
    private final IosIconLoader$AltSmallIconLoader iconLoader;
    private Bitmap bitmap;

    public IosIconLoader(
            final String appId,
            final IosIconLoader$AltSmallIconLoader iconLoader,
            final ExecutorService executor,
            final Bitmap preCachedBitmap,
            final Bitmap fallbackIconBitmap) {
        this.appId = appId;
        this.iconLoader = iconLoader;
        this.bitmap = preCachedBitmap;
        this.fallbackIconBitmap = fallbackIconBitmap;
        // Gives a color right away when a pre-cached bitmap was supplied, before the background
        // load runs.
        updateDominantColor();
        // Proactively load the bitmap on the executor.
        executor.submit(new AbstractCwRunnable(TAG) {
            @Override
            public void run() {
                blockAndLoadSmallIcon();
            }
        });
    }

    @Override
    public synchronized Bitmap blockAndLoadSmallIcon() {
        if (bitmap == null) {
            // Apps whose id has this prefix skip the loader and get the fallback bitmap directly.
            if (appId.startsWith("com.apple.")) {
                bitmap = fallbackIconBitmap;
            } else {
                bitmap = iconLoader.getIcon(appId);
                if (bitmap == null) {
                    bitmap = fallbackIconBitmap;
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Couldn't load icon for " + appId + "; using fallback");
                    }
                }
            }
        }
        // Runs on every call, even when the bitmap was already cached, so the palette is
        // regenerated each time.
        updateDominantColor();
        return bitmap;
    }

    @Override
    public boolean hasLargeIcon() {
        return false;
    }

    @Override
    public Bitmap blockAndLoadLargeIcon() {
        return null;
    }

    @Override
    public boolean hasBackground() {
        return false;
    }

    @Override
    public Bitmap blockAndLoadBackground() {
        return null;
    }

    @Override
    public boolean hasBigPicture() {
        return false;
    }

    @Override
    public Bitmap blockAndLoadBigPicture() {
        return null;
    }

    @Override
    public boolean isSmallIconTintable() {
        return false;
    }

    private void updateDominantColor() {
        if (bitmap == null) {
            return;
        }
        final Palette palette = Palette.from(bitmap).generate();
        final Palette.Swatch swatch = palette.getSwatchForTarget(Target.VIBRANT);
        // With no vibrant swatch, the previous color, possibly null, is kept.
        if (swatch == null) {
            return;
        }
        iconDominantColor = Integer.valueOf(swatch.getRgb());
    }

    @Override
    public Integer getIconDominantColor() {
        return iconDominantColor;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void dump(final IndentingPrintWriter iwriter) {
        iwriter.println("iOS small icon:");
        iwriter.println(appId);
        if (bitmap != null) {
            iwriter.println(String.format("bitmap %dx%d", bitmap.getWidth(), bitmap.getHeight()));
        } else {
            iwriter.println("no icon");
        }
    }
}
