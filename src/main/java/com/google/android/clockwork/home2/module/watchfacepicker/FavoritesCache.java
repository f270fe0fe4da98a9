/*
 * Holds the state shared by the preview loading tasks: the context, the cookie cutter that shapes
 * previews, a small in-memory image cache, a loading placeholder and a generation counter. Tasks
 * compare their captured generation with mCacheGeneration, so calling reset makes the results of
 * tasks already in flight be discarded.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.google.android.clockwork.home2.module.watchfacepicker.preview.ScreenShapedCookieCutter;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

public final class FavoritesCache {
  public final int mReasonableLoadedPreviewSize;
  public final LruCache mImages;
  public final Context mContext;
  public final Drawable mLoadingPlaceholder;
  public final ScreenShapedCookieCutter mCookieCutter;
  public int mCacheGeneration;

  public FavoritesCache(Context context, ScreenShapedCookieCutter cookieCutter) {
    mContext = (Context) Preconditions.checkNotNull(context);
    mCookieCutter = (ScreenShapedCookieCutter) Preconditions.checkNotNull(cookieCutter);
    // An LruCache without a sizeOf override counts entries, so at most five previews are kept.
    mImages = new LruCache(5);
    mCacheGeneration = 0;
    // Twice the larger display dimension: on a 320 by 360 display this is 720.
    mReasonableLoadedPreviewSize = (int)
        (2.0f
            * ((float)
                Math.max(
                    mContext.getResources().getDisplayMetrics().heightPixels,
                    mContext.getResources().getDisplayMetrics().widthPixels)));
    mLoadingPlaceholder =
        mCookieCutter.cut(
            new ColorDrawable(mContext.getColor(R.color.w2_watch_face_picker_placeholder_bg)));
  }

  public final void reset() {
    mCacheGeneration++;
  }
}
