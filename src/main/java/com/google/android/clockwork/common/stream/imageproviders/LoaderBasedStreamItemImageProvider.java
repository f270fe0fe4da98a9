/*
 * Adapts a StreamItemImageLoader to the StreamItemImageProvider interface and treats a null loader
 * as having no images. In that case every has-check returns false and every blocking load returns
 * null. The blockAndLoad methods run synchronously on the calling thread. The load methods wrap
 * those same calls in a CwAsyncTask, submit it to the background executor and hand the resulting
 * Drawable to the callback. When an image is reported absent, the callback fires at once with null
 * and no task is created, so callers must accept a null return.
 */
package com.google.android.clockwork.common.stream.imageproviders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.StreamItemImageProvider;

import java.util.concurrent.ExecutorService;

/**
 * {@link StreamItemImageProvider} implementation based on a
 * {@link StreamItemImageLoader} object.
 */
public final class LoaderBasedStreamItemImageProvider implements StreamItemImageProvider {

    /** The loader. */
    public final StreamItemImageLoader loader;
    /** Background executor. */
    private ExecutorService backgroundExecutor;

    public LoaderBasedStreamItemImageProvider(
            ExecutorService backgroundExecutor,
            StreamItemImageLoader loader) {
        this.backgroundExecutor = backgroundExecutor;
        this.loader = loader;
    }

    @Override
    public final boolean isNull() {
        return loader == null;
    }

    @Override
    public final boolean hasBackground() {
        return !isNull() && loader.hasBackground();
    }

    @Override
    public final Bitmap blockAndLoadBackground(){
        // Each blockAndLoad method blocks the calling thread on the loader. The asynchronous load
        // methods below reuse these through method references, so the blocking work runs inside a
        // task instead.
        return isNull() ? null : loader.blockAndLoadBackground();
    }

    @Override
    public final boolean hasBigPicture() {
        return !isNull() && loader.hasBigPicture();
    }

    @Override
    public final Bitmap blockAndLoadBigPicture() {
        return  isNull() ? null : loader.blockAndLoadBigPicture();
    }

    @Override
    public final boolean hasLargeIcon() {
        return !isNull() && loader.hasLargeIcon();
    }

    @Override
    public final Bitmap blockAndLoadLargeIcon() {
        return isNull() ? null : loader.blockAndLoadLargeIcon();
    }

    @Override
    public final boolean isSmallIconTintable() {
        return !isNull() && loader.isSmallIconTintable();
    }

    @Override
    public final Drawable blockAndLoadSmallIconDrawable(final Context context) {
        Bitmap bitmap = blockAndLoadSmallIcon();
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public final Bitmap blockAndLoadSmallIcon() {
        return isNull() ? null : loader.blockAndLoadSmallIcon();
    }

    @Override
    public final Integer getIconDominantColor() {
        return isNull() ? null : loader.getIconDominantColor();
    }

    @Override
    public final CwAsyncTask loadSmallIcon(
        final Context context, final LoadDrawableCallback callback) {
        // There is no separate small-icon availability check, so only a non-null loader is tested.
        // A loader that then returns a null bitmap still starts a task, which logs a warning and
        // delivers null.
        return load(callback, !isNull(), () -> blockAndLoadSmallIconDrawable(context),
                backgroundExecutor);
    }

    @Override
    public final CwAsyncTask loadLargeIcon(
            final Context context, final LoadDrawableCallback callback) {
        return load(callback, hasLargeIcon(),
                bitmapLoaderToDrawableLoader(context, this::blockAndLoadLargeIcon),
                backgroundExecutor);
    }

    @Override
    public final CwAsyncTask loadBigPicture(
            final Context context, final LoadDrawableCallback callback) {
        return load(callback, hasBigPicture(),
                bitmapLoaderToDrawableLoader(context, this::blockAndLoadBigPicture),
                backgroundExecutor);
    }

    @Override
    public final CwAsyncTask loadBackground(
            final Context context, final LoadDrawableCallback callback) {
        return load(callback, hasBackground(),
                bitmapLoaderToDrawableLoader(context, this::blockAndLoadBackground),
                backgroundExecutor);
    }

    @Override
    public final void dump(IndentingPrintWriter writer) {
        writer.println("LoaderBasedStreamItemImageProvider");
        writer.increaseIndent();
        // An absent loader is marked with a " (null)" suffix. Otherwise the loader's own dump is
        // nested one indent level deeper. Each increaseIndent is paired with a decreaseIndent, so
        // the writer's indentation is restored for whatever the caller prints next.
        String loaderStr = isNull() ? " (null)" : "";
        writer.println("loader:" + loaderStr);
        if (!isNull()) {
            writer.increaseIndent();
            loader.dump(writer);
            writer.decreaseIndent();
        }
        writer.decreaseIndent();
    }

    private interface BitmapLoader {
        Bitmap load();
    }

    private interface DrawableLoader {
        Drawable load();
    }

    /**
     * Defers both the bitmap load and its wrapping in a BitmapDrawable until the returned loader
     * runs, so neither happens on the thread that calls loadLargeIcon, loadBigPicture or
     * loadBackground. A null bitmap passes through as a null drawable.
     */
    private static DrawableLoader bitmapLoaderToDrawableLoader(
            final Context context, final BitmapLoader bitmapLoader) {
        return () -> {
            Bitmap bitmap = bitmapLoader.load();
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        };
    }

    private static CwAsyncTask load(
            final LoadDrawableCallback callback,
            boolean hasImage,
            final DrawableLoader drawableLoader, ExecutorService executor) {
        // With no image, the callback runs synchronously on the caller's thread and null replaces
        // the task handle, so callers cannot assume they get something to cancel.
        if (!hasImage) {
            callback.onLoad(null);
            return null;
        }

        CwAsyncTask task = new CwAsyncTask("LoaderImageProvider") {
            @Override
            protected Object doInBackground(Object[] params) {
                 // A null drawable is logged but still returned, so callback.onLoad can receive
                 // null both here and in the no-image path above.
                 Drawable drawable = drawableLoader.load();
                 if (drawable == null) {
                     Log.w("LoaderImageProvider", "Failed to load resource");
                 }
                 return drawable;
            }

            @Override
            protected void onPostExecute(Object result) {
                Drawable drawable = (Drawable) result;
                callback.onLoad(drawable);
            }
        };
        task.submitOnExecutor(executor);
        return task;
    }
}
