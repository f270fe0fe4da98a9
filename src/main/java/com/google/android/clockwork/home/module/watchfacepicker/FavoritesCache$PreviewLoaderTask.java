/*
 * Loads one watch face preview on a background task and applies it to a preview view on the main
 * thread. The constructor tags the view with the component name. doInBackground prefers a saved
 * snapshot from the cache directory, falls back to the packaged preview resource, and shapes the
 * result with the cache's cookie cutter. onPostExecute stores the result in the cache's LRU map
 * and shows it only if the cache generation and the view tag are unchanged. Those two checks drop
 * results started before FavoritesCache.reset() and results for views since bound to another watch
 * face.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.module.watchfacepicker.preview.WatchFacePreviewView;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.io.File;

final class FavoritesCache$PreviewLoaderTask extends CwAsyncTask {
    private final FavoritesCache cache;
    private final int taskGeneration;
    private String tagId;
    private final WatchFaceInfo watchFace;
    private final WatchFacePreviewView view;

    public FavoritesCache$PreviewLoaderTask(FavoritesCache cache, WatchFaceInfo watchFace,
            WatchFacePreviewView view, int taskGeneration) {
        super("FavoritesCache.PreviewLoaderTask");
        this.cache = cache;
        // The constructor must run on the main thread because it sets the view's tag, which
        // onPostExecute compares later on that thread.
        ThreadUtils.checkOnMainThread();
        this.watchFace = watchFace;
        this.view = view;
        this.taskGeneration = taskGeneration;
        this.tagId = watchFace.getComponentName().flattenToString();
        // The tag records which watch face the view was last asked to show. A later task for the
        // same view overwrites it, which makes this task's result stale.
        view.setTag(this.tagId);
    }

    /**
     * Returns the snapshot written by the saving task. It returns null when no file exists, the
     * decode yields no bitmap, or the watch face package cannot be found, and doInBackground then
     * uses the packaged preview.
     */
    private final Drawable getPreviouslySavedSnapshot() {
        File file = new File(this.cache.context.getCacheDir(),
                this.watchFace.getComponentName().getPackageName() + "-"
                        + this.watchFace.getComponentName().getClassName() + ".png");
        if (file.exists()) {
            try {
                // Passes the watch face package's Resources, so the drawable takes that package's
                // display metrics.
                BitmapDrawable bitmapDrawable =
                        new BitmapDrawable(getResourcesForWatchFace(this.watchFace),
                                file.getAbsolutePath());
                if (bitmapDrawable.getBitmap() != null) {
                    return bitmapDrawable;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("WFPFavoritesCache", "Could not load snapshot", e);
            }
        }
        return null;
    }

    private final Drawable getDrawableForWatchFace(WatchFaceInfo watchFace) {
        try {
            Resources resourcesForWatchFace = getResourcesForWatchFace(watchFace);
            Resources resources = resourcesForWatchFace;
            // Decodes the preview resource bounded by the cutter's output size and by
            // reasonableLoadedPreviewSize. The final string is a label passed to the loader.
            Bitmap loadBitmapWithMaxSize = CalendarFilter.loadBitmapWithMaxSize(resources,
                    watchFace.getPreviewResId(), this.cache.cookieCutter.outputSizePx,
                    this.cache.reasonableLoadedPreviewSize, new StringBuilder(String.valueOf(watchFace.getComponentName()).length() + 19).append("watch face preview ").append(watchFace.getComponentName()).toString());
            if (loadBitmapWithMaxSize == null) {
                // When the bounded decode returns null, the same resource is loaded as a plain
                // drawable instead.
                return resourcesForWatchFace.getDrawable(watchFace.getPreviewResId(), null);
            }
            return new BitmapDrawable(this.cache.context.getResources(), loadBitmapWithMaxSize);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("WFPFavoritesCache", "Package for the component not found", e);
        } catch (Resources.NotFoundException e2) {
            Log.w("WFPFavoritesCache", "Resources for the component not found", e2);
        }
        // Either lookup failure is logged and yields null.
        return null;
    }

    private final Resources getResourcesForWatchFace(WatchFaceInfo watchFace)
            throws PackageManager.NameNotFoundException {
        return this.cache.context.getPackageManager()
                .getResourcesForApplication(watchFace.getComponentName().getPackageName());
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Drawable drawable = (Drawable) obj;
        super.onPostExecute(drawable);
        // A null result leaves the view showing whatever it had, such as the placeholder.
        if (drawable != null) {
            // The generation was captured when the task was created. reset() raises
            // cacheGeneration, so a task started before it is dropped here and its result is not
            // cached.
            if (this.taskGeneration == this.cache.cacheGeneration) {
                if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
                    String valueOf = String.valueOf(this.watchFace.getComponentName());
                    Log.d("WFPFavoritesCache",
                            new StringBuilder(valueOf.length() + 20).append("Applying result for ")
                                    .append(valueOf).toString());
                }
                // The result is cached even when the view turns out stale below, since the preview
                // is still valid for this watch face.
                this.cache.images.put(this.watchFace, drawable);
                // A tag mismatch means the view was rebound to another watch face after this task
                // began.
                if (this.tagId.equals(this.view.getTag())) {
                    this.view.setPreview(drawable, true);
                } else if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
                    String valueOf2 = String.valueOf(this.watchFace.getComponentName());
                    Log.d("WFPFavoritesCache",
                            new StringBuilder(valueOf2.length() + 26).append("Skipping stale result for ")
                                    .append(valueOf2).toString());
                }
            } else if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
                String valueOf3 = String.valueOf(this.watchFace.getComponentName());
                Log.d("WFPFavoritesCache",
                        new StringBuilder(valueOf3.length() + 30).append("Skipping cancelled result for ")
                                .append(valueOf3).toString());
            }
        }
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
            String valueOf = String.valueOf(this.watchFace);
            Log.d("WFPFavoritesCache",
                    new StringBuilder(valueOf.length() + 18).append("Loading favorite: ").append(valueOf)
                            .toString());
        }
        // The disk snapshot comes first and the built-in preview second.
        Drawable previouslySavedSnapshot = getPreviouslySavedSnapshot();
        if (previouslySavedSnapshot == null) {
            if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
                Log.d("WFPFavoritesCache",
                        "No cached favorite preview found. Using built-in preview image.");
            }
            previouslySavedSnapshot = getDrawableForWatchFace(this.watchFace);
        }
        if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
            String str2 = "WFPFavoritesCache";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Finished loading favorite preview for ");
            stringBuilder.append(this.watchFace);
            stringBuilder.append(": ");
            stringBuilder.append(previouslySavedSnapshot);
            Log.d(str2, stringBuilder.toString());
        }
        // The chosen drawable is shaped by the cookie cutter on this background thread before it
        // is handed to onPostExecute.
        return this.cache.cookieCutter.cut(previouslySavedSnapshot);
    }
}
