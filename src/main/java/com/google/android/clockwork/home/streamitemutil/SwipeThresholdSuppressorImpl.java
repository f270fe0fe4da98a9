/*
 * Holds one boolean that callers set and read to suppress the swipe threshold. getInstance hands
 * every caller the object from a shared static supplier, so they all see the same flag.
 */
package com.google.android.clockwork.home.streamitemutil;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Singleton that manages whether swipe threshold should be suppressed.
 */
public class SwipeThresholdSuppressorImpl implements SwipeThresholdSuppressor {
  private static final String TAG = SwipeThresholdSuppressorImpl.class.getSimpleName();
  /**
   * The factory ignores the context, because the object holds no context-dependent state.
   */
  private static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier((c) -> new SwipeThresholdSuppressorImpl(), TAG);

  /**
   * Starts false, so the threshold applies until someone sets the flag.
   */
  private boolean suppressSwipeThreshold;

  /**
   * The cast relies on the supplier's factory building only this class.
   */
  public static SwipeThresholdSuppressorImpl getInstance(Context context) {
    return (SwipeThresholdSuppressorImpl) INSTANCE.get(context);
  }

  /** {@inheritDoc} */
  @Override
  public final boolean shouldSuppressSwipeThreshold() {
    return suppressSwipeThreshold;
  }

  /** {@inheritDoc} */
  @Override
  public final void setSuppressSwipeThreshold(boolean suppressSwipeThreshold) {
    this.suppressSwipeThreshold = suppressSwipeThreshold;
  }
}
