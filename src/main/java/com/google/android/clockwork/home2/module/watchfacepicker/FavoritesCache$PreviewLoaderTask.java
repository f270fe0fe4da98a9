/*
 * Loads the preview image for one favorite watch face off the main thread and applies it to a
 * preview view. The constructor must run on the main thread and tags the view with the face's
 * flattened component name. doInBackground prefers the PNG snapshot in the cache directory, falls
 * back to the face's built-in preview resource, and shapes the result with the cache's cookie
 * cutter. onPostExecute drops the result if the cache generation changed since the task was
 * created. Otherwise it stores the result in the shared image cache and sets it on the view only
 * if the view still carries this task's tag.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.WatchFacePreviewView;

import java.io.File;

final class FavoritesCache$PreviewLoaderTask extends CwAsyncTask {
  public final WatchFaceInfo mWatchFace;
  public final WatchFacePreviewView mView;
  public String mTagId;
  /**
   * The cache generation captured at creation; it is compared with FavoritesCache.mCacheGeneration
   * to detect a reset.
   */
  public final int mTaskGeneration;
  public final FavoritesCache mCache;

  public FavoritesCache$PreviewLoaderTask(
      FavoritesCache cache, WatchFaceInfo watchFace, WatchFacePreviewView view, int taskId) {
    super("FavoritesCache$PreviewLoaderTask");
    this.mCache = cache;
    ThreadUtils.checkOnMainThread();
    this.mWatchFace = watchFace;
    this.mView = view;
    this.mTaskGeneration = taskId;
    this.mTagId = this.mWatchFace.component.flattenToString();
    // A reused view gets a new tag from the newest task, so any older task for that view later
    // sees a mismatch and leaves the view alone.
    this.mView.setTag(this.mTagId);
  }

  private final Drawable getPreviouslySavedSnapshot() {
    File cacheDir = this.mCache.mContext.getCacheDir();
    WatchFaceInfo watchFace = this.mWatchFace;
    File file =
        new File(
            cacheDir,
            new StringBuilder(
                    String.valueOf(watchFace.component.getPackageName()).length()
                        + 4
                        + String.valueOf(watchFace.component.getClassName()).length())
                .append(watchFace.component.getPackageName())
                .append("-")
                .append(watchFace.component.getClassName())
                .append(".png")
                .toString());

    // The bitmap's target density comes from the watch face package's own resources; if that
    // package cannot be found, the failure is logged and null is returned.
    if (file.exists()) {
      try {
        BitmapDrawable bitmapDrawable =
            new BitmapDrawable(
                getResourcesForWatchFace(this.mWatchFace), file.getAbsolutePath());
        // A file that exists but cannot be decoded gives a null bitmap, so null is returned and
        // the caller falls back to the built-in preview.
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
    Drawable drawable = null;
    try {
      Resources resources = getResourcesForWatchFace(watchFace);
      // The cutter's output size and mReasonableLoadedPreviewSize are passed as size limits; when
      // this call returns null, the resource is loaded as a plain drawable instead.
      Bitmap loadBitmapWithMaxSize =
          CalendarFilter.loadBitmapWithMaxSize(
              resources,
              watchFace.previewResId,
              this.mCache.mCookieCutter.getOutputSize(),
              this.mCache.mReasonableLoadedPreviewSize,
              new StringBuilder(String.valueOf(watchFace.component).length() + 19)
                  .append("watch face preview ")
                  .append(String.valueOf(watchFace.component))
                  .toString());
      if (loadBitmapWithMaxSize != null) {
        drawable = new BitmapDrawable(this.mCache.mContext.getResources(), loadBitmapWithMaxSize);
      } else {
        drawable = resources.getDrawable(watchFace.previewResId, null);
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.w("WFPFavoritesCache", "Package for the component not found", e);
    } catch (Resources.NotFoundException e2) {
      Log.w("WFPFavoritesCache", "Resources for the component not found", e2);
    }
    return drawable;
  }

  private final Resources getResourcesForWatchFace(WatchFaceInfo watchFace)
      throws PackageManager.NameNotFoundException {
    return this
        .mCache
        .mContext
        .getPackageManager()
        .getResourcesForApplication(watchFace.component.getPackageName());
  }

  @Override
  protected final void onPostExecute(Object result) {
    Drawable drawable = (Drawable) result;
    super.onPostExecute(drawable);
    // A null result, from a face whose snapshot and preview both failed to load, leaves the view
    // showing whatever it already had.
    if (drawable == null) {
      return;
    }
    // A reset since this task started means the result belongs to an earlier generation, so it is
    // neither cached nor shown. For example, a task created at generation 3 ends quietly if reset
    // has raised the counter to 4.
    if (this.mTaskGeneration != this.mCache.mCacheGeneration) {
      if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
        Log.d(
            "WFPFavoritesCache",
            new StringBuilder(String.valueOf(this.mWatchFace.component).length() + 30)
                .append("Skipping cancelled result for ")
                .append(String.valueOf(this.mWatchFace.component))
                .toString());
      }
      return;
    }
    if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
      Log.d(
          "WFPFavoritesCache",
          new StringBuilder(String.valueOf(this.mWatchFace.component).length() + 20)
              .append("Applying result for ")
              .append(String.valueOf(this.mWatchFace.component))
              .toString());
    }
    // The result is cached before the tag check, so it is kept for later use even when its view
    // has since been given to another face.
    this.mCache.mImages.put(this.mWatchFace, drawable);
    if (this.mTagId.equals(this.mView.getTag())) {
      this.mView.setImageDrawable(drawable, true);
    } else if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
      Log.d(
          "WFPFavoritesCache",
          new StringBuilder(String.valueOf(this.mWatchFace.component).length() + 26)
              .append("Skipping stale result for ")
              .append(String.valueOf(this.mWatchFace.component))
              .toString());
    }
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
      Log.d(
          "WFPFavoritesCache",
          new StringBuilder(String.valueOf(this.mWatchFace).length() + 18)
              .append("Loading favorite: ")
              .append(String.valueOf(this.mWatchFace))
              .toString());
    }
    // A saved snapshot takes priority over the package's built-in preview image.
    Drawable previouslySavedSnapshot = getPreviouslySavedSnapshot();
    if (previouslySavedSnapshot == null) {
      if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
        Log.d(
            "WFPFavoritesCache", "No cached favorite preview found. Using built-in preview image.");
      }
      previouslySavedSnapshot = getDrawableForWatchFace(this.mWatchFace);
    }
    if (Log.isLoggable("WFPFavoritesCache", Log.DEBUG)) {
      Log.d(
          "WFPFavoritesCache",
          new StringBuilder(
                  String.valueOf(this.mWatchFace).length() + 40 + String.valueOf(previouslySavedSnapshot).length())
              .append("Finished loading favorite preview for ")
              .append(String.valueOf(this.mWatchFace))
              .append(": ")
              .append(String.valueOf(previouslySavedSnapshot))
              .toString());
    }
    // Whichever source was used, the drawable passes through the cutter, so cached and built-in
    // previews come out in the same screen shape.
    return this.mCache.mCookieCutter.cut(previouslySavedSnapshot);
  }
}
