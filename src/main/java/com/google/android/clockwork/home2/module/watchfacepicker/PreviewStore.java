package com.google.android.clockwork.home2.module.watchfacepicker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.CircularIntArray;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.ScreenShapedCookieCutter;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.WatchFacePreviewView;
import com.google.android.wearable.app.R;

/**
 * Store that provides preview {@link Drawable}s for watch faces asynchronously.
 */
public final class PreviewStore {

  /** Maximum number of preview drawables kept in the cache. */
  private static final int MAX_CACHE_SIZE = 10;

  /** Largest loaded preview size, relative to the larger screen dimension. */
  private static final float MAX_LOADED_PREVIEW_RATIO = 2.0F;

  /**
   * Crops loaded previews to the screen shape and sizes them; also builds the loading placeholder.
   */
  private final ScreenShapedCookieCutter mCookieCutter;
  private final ConcurrentDrawableCache mCache = new ConcurrentDrawableCache();
  private final Context mContext;
  private final Handler mForeground = new Handler(Looper.getMainLooper());
  private final Handler mBackground;
  private final Drawable mLoadingPlaceholder;
  private final WatchFaceInfo[] mWatchFacesInfos;
  private final int mReasonableLoadedPreviewSize;

  /** Reused array to save on allocations. */
  private final CircularIntArray mPreloadIndices = new CircularIntArray(MAX_CACHE_SIZE);

  public PreviewStore(
      Context context,
      WatchFaceInfo[] watchFacesInfos,
      HandlerThread backgroundThread,
      ScreenShapedCookieCutter cookieCutter) {
    // Only the application context is kept, because the background handler keeps this store
    // reachable after the caller's context may be gone.
    mContext = context.getApplicationContext();
    mWatchFacesInfos = watchFacesInfos;
    mBackground = new LoaderHandler(this, backgroundThread.getLooper());
    mCookieCutter = cookieCutter;
    // Cap on decoded preview size, e.g. a 400x400 display gives 2.0 * 400 = 800 pixels.
    mReasonableLoadedPreviewSize =
        (int)
            (MAX_LOADED_PREVIEW_RATIO
                * Math.max(
                    mContext.getResources().getDisplayMetrics().heightPixels,
                    mContext.getResources().getDisplayMetrics().widthPixels));
    mLoadingPlaceholder =
        mCookieCutter.createColor(
            context.getColor(R.color.w2_watch_face_picker_placeholder_bg));
  }

  /** Loads preview drawable onto image view. */
  public final void load(int index, WatchFacePreviewView apvPane) {
    // Set the tag to the watch face for which the pane currently is intended.
    apvPane.setTag(mWatchFacesInfos[index].component.flattenToString());

    // Try to fetch from cache.
    Drawable drawable = mCache.get(index);
    // A cache hit is shown at once without animation, and no LOAD message is queued.
    if (drawable != null) {
      apvPane.setImageDrawable(drawable, /* isAnimated= */ false);
    } else {
      apvPane.showPlaceHolder(mLoadingPlaceholder);

      // Fetch foreground.
      mBackground.removeMessages(LoaderHandler.LOAD, apvPane);

      // Since images have been requested for a new index, the backlog of loading preloads is trash.
      mBackground.removeMessages(LoaderHandler.PRELOAD);

      // A LOAD passes the requested index as both target and current position. Its distance is
      // then 0, so a full cache always evicts something for it.
      Message msg = mBackground.obtainMessage(LoaderHandler.LOAD, index, index, apvPane);
      mBackground.sendMessage(msg);
    }

    // Preload.
    // Preloads watch face preview images in a back-and-forth fashion. Take the current position and
    // linearly preload the N nearest watch face images. N is dependent upon MAX_CACHE_SIZE.
    mPreloadIndices.clear();
    boolean preloadLow = true;
    boolean preloadHigh = true;
    // Visits offsets +1, -1, +2, -2, ... so nearer faces come first. For index 5 that is 6, 4, 7,
    // 3, and so on. It stops after MAX_CACHE_SIZE - 1 indices, leaving one slot for the current
    // face, or when both ends are passed.
    for (int i = 1; mPreloadIndices.size() < (MAX_CACHE_SIZE - 1) && (preloadLow || preloadHigh); i = i > 0 ? -i : -i + 1) {
      int indexToPreload = index + i;
      if (indexToPreload < 0) {
        preloadLow = false;
      }

      if (indexToPreload >= mWatchFacesInfos.length) {
        preloadHigh = false;
      }

      // Indices out of range are skipped, but the other side keeps going, so faces near one end
      // take more from the other side.
      if (indexToPreload >= 0 && indexToPreload < mWatchFacesInfos.length) {
        mPreloadIndices.addLast(indexToPreload);
      }
    }

    // Fetch background.
    for (int i = 0; i < mPreloadIndices.size(); i++) {
      // Currently, every load operation triggers a preload. So it should be ok if some of these
      // background preload tasks get discarded by the next call to {@link #load}.
      int indexToPreload = mPreloadIndices.get(i);
      // arg2 carries the current position, which eviction uses to judge distance.
      Message msgPreload = mBackground.obtainMessage(LoaderHandler.PRELOAD, indexToPreload, index);
      mBackground.sendMessage(msgPreload);
    }
  }

  /** A thread-safe cache that holds up to {@link #MAX_CACHE_SIZE} drawables keyed by index. */
  static final class ConcurrentDrawableCache {

    /**
     * SparseArray keeps keys sorted, so the first and last keys are the lowest and highest cached
     * indices.
     */
    private final SparseArray mDrawableCache = new SparseArray<>(MAX_CACHE_SIZE);
    private final Object mCacheLock = new Object();

    /**
     * Returns the cached drawable associated with {@code index}. Returns {@code null} if no drawable
     * is associated with the provided index.
     */
    public final Drawable get(int index) {
      synchronized (mCacheLock) {
        return (Drawable) mDrawableCache.get(index);
      }
    }

    /** Returns {@code true} if the cache has max allowed elements. */
    public final boolean isFull() {
      synchronized (mCacheLock) {
        return mDrawableCache.size() >= MAX_CACHE_SIZE;
      }
    }

    /**
     * Callers may already hold mCacheLock; Java monitors are reentrant, so the nested lock is
     * allowed.
     */
    private boolean isEmpty() {
      synchronized (mCacheLock) {
        return mDrawableCache.size() <= 0;
      }
    }

    /**
     * Attempts to evict a drawable to make space for the drawable associated with {@code
     * attemptIndex}.
     *
     * @param attemptIndex index associated with the drawable that's about to be loaded.
     * @param currentUserIndex index that's currently active, and whose distance is used to compute
     *     the appropriate index to be evicted.
     * @return Returns {@code true} if an element is evicted; {@code false} otherwise.
     */
    public final boolean evictLeastUsefulDrawable(int attemptIndex, int currentUserIndex) {
      synchronized (mCacheLock) {
        if (isEmpty()) {
          return false;
        }

        int first = mDrawableCache.keyAt(0);
        int last = mDrawableCache.keyAt(mDrawableCache.size() - 1);
        // Evicts whichever end is farther from the current index; a tie evicts the lower one.
        // Cached 2..11 with current 7 gives |2-7|=5 and |11-7|=4, so 2 is evicted.
        int evictIndex =
            Math.abs(first - currentUserIndex) >= Math.abs(last - currentUserIndex) ? first : last;
        // Evicts only if the new index is no farther than the victim. A far preload does not push
        // out a nearer preview.
        if (Math.abs(attemptIndex - currentUserIndex) <= Math.abs(evictIndex - currentUserIndex)) {
          mDrawableCache.remove(evictIndex);
          return true;
        }
      }
      return false;
    }

    /** Stores the drawable in the internal cache. */
    private void append(int index, Drawable drawable) {
      synchronized (mCacheLock) {
        mDrawableCache.append(index, drawable);
      }
    }
  }

  /** Handler for loading images. */
  private static final class LoaderHandler extends Handler {
    static final int LOAD = 1;
    static final int PRELOAD = 2;

    private final PreviewStore previewStore;

    public LoaderHandler(PreviewStore previewStore, Looper loopLooper) {
      super(loopLooper);
      this.previewStore = previewStore;
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      final int forWatchFaceIndex = msg.arg1;
      final int afterWatchFaceIndex = msg.arg2;

      // On a cache hit, nothing is decoded, but a LOAD still posts the cached drawable to the
      // pane.
      Drawable drawable = previewStore.mCache.get(forWatchFaceIndex);
      WatchFaceInfo watchFaceInfo = previewStore.mWatchFacesInfos[forWatchFaceIndex];

      if (drawable == null) {
        if (previewStore.mCache.isFull()) {
          // Try to evict something from the cache.
          if (!previewStore.mCache.evictLeastUsefulDrawable(
              forWatchFaceIndex, afterWatchFaceIndex)) {
            // Unable to evict anything, even though the cache is full. In this case, it isn't
            // beneficial to load the requested image.
            return;
          }
        }
        // Cache has enough space for the requested drawable.
        drawable = getDrawableForWatchFace(watchFaceInfo);
        // A null result is not cached, so a later request for this index tries the decode again.
        if (drawable != null) {
          previewStore.mCache.append(forWatchFaceIndex, drawable);
        }
      }

      // PRELOAD messages only fill the cache; only LOAD carries a pane in obj.
      if (msg.what == LOAD) {
        // Apply only from a load operation.
        WatchFacePreviewView apvPane = (WatchFacePreviewView) msg.obj;
        // The view is changed on the main thread. The face key lets the runnable skip panes
        // rebound since this request.
        previewStore.mForeground.post(new SetIfRequiredRunnable(previewStore,
            apvPane, watchFaceInfo.component.flattenToString(), drawable));
      }
    }

    /**
     * Returns null if the package or preview resource cannot be found; these errors are logged,
     * not thrown.
     */
    private Drawable getDrawableForWatchFace(WatchFaceInfo watchFaceInfo) {
      Drawable drawable = null;
      try {
        PackageManager packageManager = previewStore.mContext.getPackageManager();
        Resources packageResources =
            packageManager.getResourcesForApplication(
                watchFaceInfo.component.getPackageName());
        Bitmap bitmap =
            CalendarFilter.loadBitmapWithMaxSize(
                packageResources,
                watchFaceInfo.previewResId,
                previewStore.mCookieCutter.getOutputSize(),
                previewStore.mReasonableLoadedPreviewSize,
                "watch face preview " + watchFaceInfo.component);
        // When no bitmap comes back, the resource is loaded as a plain Drawable and cut instead.
        if (bitmap != null) {
          drawable = previewStore.mCookieCutter.cut(bitmap);
        } else {
          Drawable resourceDrawable =
              packageResources.getDrawable(watchFaceInfo.previewResId, /* theme= */ null);
          drawable = previewStore.mCookieCutter.cut(resourceDrawable);
        }
      } catch (PackageManager.NameNotFoundException nnfe) {
        Log.e(
            TAG,
            "Package for the component not found: " + watchFaceInfo.component,
            nnfe);
      } catch (Resources.NotFoundException nfe) {
        Log.e(
            TAG,
            "Resource not found for watch face: " + watchFaceInfo.component,
            nfe);
      }
      return drawable;
    }
  }

  /** Runnable that sets the image only if the tags match. */
  private static final class SetIfRequiredRunnable implements Runnable {

    private final PreviewStore previewStore;
    private final WatchFacePreviewView mImageView;
    private final String mCacheKey;
    private final Drawable mSrc;

    private SetIfRequiredRunnable(PreviewStore previewStore, WatchFacePreviewView imageView, String cacheKey, Drawable src) {
      this.previewStore = previewStore;
      mImageView = imageView;
      mCacheKey = cacheKey;
      mSrc = src;
    }

    @Override
    public void run() {
      // load() sets the tag first, so a pane reused for another face since this request keeps its
      // newer image.
      if (mCacheKey.equals(mImageView.getTag())) {
        mImageView.setImageDrawable(mSrc, /* isAnimated= */ true);
      }
    }
  }

  private static final String TAG = "PreviewStore";
}
