/*
 * Supplies the small icon for one app id, and only that: the large icon, big picture and
 * background are always absent. Construction computes the color of any preloaded bitmap and at
 * once submits a LoadIconTask on the executor. That task's first callback stores the loaded bitmap
 * in mBitmap and recomputes mIconDominantColor. Later loadSmallIcon calls answer from mBitmap once
 * it is set, join a running task, or build and submit a fresh one. mBitmap is written both by task
 * callbacks and by the blocking loader.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.CwAsyncTask$Status;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItemImageProvider;

import java.util.concurrent.ExecutorService;

public final class AltSmallIconProvider implements StreamItemImageProvider {
    /**
     * Cached icon, set from the constructor, the load task or the blocking load; once non-null,
     * every small-icon path returns it without asking the loader again.
     */
    public Bitmap mBitmap;
    public final String mAppId;
    public final ExecutorService mExecutor;
    /**
     * Most recent load task; loadSmallIcon replaces it whenever it is absent or not running.
     */
    public LoadIconTask mLoadIconTask;
    public final Bitmap mFallbackIconBitmap;
    /**
     * Null until some bitmap yields a vibrant swatch; it is never cleared, so a later bitmap
     * without one keeps the earlier color.
     */
    public Integer mIconDominantColor;
    public final ImageProviders.AltSmallIconLoader mIconLoader;

    @Deprecated
    public AltSmallIconProvider(String appId, ImageProviders.AltSmallIconLoader iconLoader,
            ExecutorService executor, Bitmap loadedIconBitmap, Bitmap fallbackIconBitmap) {
        this.mAppId = appId;
        this.mIconLoader = iconLoader;
        this.mExecutor = executor;
        this.mBitmap = loadedIconBitmap;
        this.mFallbackIconBitmap = fallbackIconBitmap;
        // Runs before the task starts, so a preloaded bitmap's color is available straight away.
        updateDominantColor();
        createLoadIconTask();
        // Submitted even when mBitmap is already set; the background load then just returns that
        // same bitmap.
        this.mLoadIconTask.submitOnExecutor(this.mExecutor, new String[]{this.mAppId});
    }

    private void createLoadIconTask() {
        this.mLoadIconTask = new LoadIconTask(this);
        // This callback is registered first, so it updates provider state before any caller
        // callbacks added later by loadSmallIcon, which run in insertion order.
        this.mLoadIconTask.addCallback(new LoadIconCallback() {
            @Override
            public final void onLoad(Bitmap iconBitmap) {
                AltSmallIconProvider.this.mBitmap = iconBitmap;
                AltSmallIconProvider.this.updateDominantColor();
            }
        });
    }

    final void updateDominantColor() {
        if (this.mBitmap != null) {
            // Only the VIBRANT target is used; if Palette finds no such swatch the previous color
            // stays in place.
            Palette.Swatch swatch = Palette.from(this.mBitmap).generate().getSwatchForTarget(Target.VIBRANT);
            if (swatch != null) {
                this.mIconDominantColor = Integer.valueOf(swatch.getRgb());
            }
        }
    }

    @Override
    public final boolean hasLargeIcon() {
        return false;
    }

    @Override
    public final Bitmap blockAndLoadLargeIcon() {
        return null;
    }

    @Override
    public final boolean hasBigPicture() {
        return false;
    }

    @Override
    public final Bitmap blockAndLoadBigPicture() {
        return null;
    }

    @Override
    public final boolean hasBackground() {
        return false;
    }

    @Override
    public final Bitmap blockAndLoadBackground() {
        return null;
    }

    @Override
    public final boolean isNull() {
        return false;
    }

    @Override
    public final boolean isSmallIconTintable() {
        return false;
    }

    @Override
    public final Drawable blockAndLoadSmallIconDrawable(Context context) {
        // Stores the result, so afterwards mBitmap is non-null unless both the loader and the
        // fallback gave null.
        this.mBitmap = blockAndLoadSmallIconInternal();
        updateDominantColor();
        return this.mBitmap == null ? null : new BitmapDrawable(context.getResources(), this.mBitmap);
    }

    /**
     * Order of choice: cached bitmap, then the fallback for any id with the "com.apple." prefix
     * without asking the loader, then the loader, then the fallback if the loader returns null;
     * mAppId must be non-null once mBitmap is null.
     */
    final Bitmap blockAndLoadSmallIconInternal() {
        Bitmap iconBitmap = null;
        if (this.mBitmap != null) {
            iconBitmap = this.mBitmap;
        } else if (this.mAppId.startsWith("com.apple.")) {
            iconBitmap = this.mFallbackIconBitmap;
        } else {
            iconBitmap = this.mIconLoader.getIcon(this.mAppId);
            if (iconBitmap == null) {
                iconBitmap = this.mFallbackIconBitmap;
                if (Log.isLoggable("AltSmallIconProvider", Log.DEBUG)) {
                    String str = this.mAppId;
                    // The capacity is the id length plus 39, the combined length of the fixed
                    // texts (23 + 16).
                    Log.d("AltSmallIconProvider", new StringBuilder(String.valueOf(str).length() + 39).append("Couldn't load icon for ").append(str).append("; using fallback").toString());
                }
            }
        }
        return iconBitmap;
    }

    @Override
    public final CwAsyncTask loadSmallIcon(final Context context, final LoadDrawableCallback callback) {
        // If a bitmap is cached, the callback fires synchronously and no task is returned.
        if (this.mBitmap != null) {
            callback.onLoad(new BitmapDrawable(context.getResources(), this.mBitmap));
        } else if (this.mAppId != null) {
            // A running task is reused so a second caller joins the same load; otherwise a new
            // task is built, whose first callback again updates mBitmap.
            if (this.mLoadIconTask == null
                    || this.mLoadIconTask.status
                    != CwAsyncTask$Status.RUNNING) {
                createLoadIconTask();
            }
            // The callback is added before any submit, so it is registered before the task can
            // post its result.
            this.mLoadIconTask.addCallback(new LoadIconCallback() {
                @Override
                public final void onLoad(Bitmap bitmap) {
                    callback.onLoad(new BitmapDrawable(context.getResources(), bitmap));
                }
            });
            // Only a task that is not yet running is submitted; a running one already has its load
            // in flight and will invoke the callback just added.
            if (this.mLoadIconTask.status
                    != CwAsyncTask$Status.RUNNING) {
                this.mLoadIconTask.submitOnExecutor(this.mExecutor, new String[]{this.mAppId});
            }
            return this.mLoadIconTask;
        } else {
            // With neither a bitmap nor an app id, the callback receives null at once.
            callback.onLoad(null);
        }
        return null;
    }

    @Override
    public final CwAsyncTask loadLargeIcon(Context context, LoadDrawableCallback callback) {
        // No large icon is offered, so the callback completes synchronously with null and no task
        // is started.
        callback.onLoad(null);
        return null;
    }

    @Override
    public final CwAsyncTask loadBigPicture(Context context, LoadDrawableCallback callback) {
        callback.onLoad(null);
        return null;
    }

    @Override
    public final CwAsyncTask loadBackground(Context context, LoadDrawableCallback callback) {
        callback.onLoad(null);
        return null;
    }

    @Override
    public final Integer getIconDominantColor() {
        return this.mIconDominantColor;
    }

    @Override
    public final void dump(IndentingPrintWriter pw) {
        // Prints the app id and the cached bitmap's size, or "no icon" if nothing has loaded yet.
        pw.println("iOS small icon:");
        pw.println(this.mAppId);
        if (this.mBitmap != null) {
            pw.println(String.format("bitmap %dx%d", new Object[]{Integer.valueOf(this.mBitmap.getWidth()), Integer.valueOf(this.mBitmap.getHeight())}));
        } else {
            pw.println("no icon");
        }
    }
}
