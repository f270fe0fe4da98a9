/*
 * Observes a surface's lifecycle and records how fresh the cached data is each time the surface
 * resumes. It reads the current value of pipsCacheProvider without subscribing to it. A null value
 * is logged as an uninitialized-cache event through the tracker's SyncManager; otherwise the
 * tracker logs a freshness histogram sample. On destroy it removes itself from the owner stored in
 * lifecycleOwner and clears that field.
 */
package com.google.android.clockwork.home.jovi.pips.impl;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import unnamed.CacheResult;
import unnamed.FreshnessTracker;
import unnamed.SyncManager;
import unnamed.WearEventCode;
import unnamed.WearHistogram;

public final class ProactiveDataLoggerImpl$SurfaceObserver implements DefaultLifecycleObserver {
  /**
   * Must be set before the first resume, because onResume dereferences it without a check.
   */
  public LiveData pipsCacheProvider;
  public final FreshnessTracker metricsLogger;
  /**
   * Set from outside; unregister uses it to detach and then clears it.
   */
  public LifecycleOwner lifecycleOwner;

  public ProactiveDataLoggerImpl$SurfaceObserver(FreshnessTracker logger) {
    this.metricsLogger = logger;
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
    // getValue returns the latest value without observing, so a cache that has not been set yet
    // reads as null.
    CacheResult pipsCache = (CacheResult) pipsCacheProvider.getValue();
    if (pipsCache == null) {
      ((SyncManager) metricsLogger.syncManager)
          .logEvent(WearEventCode.WEAR_JOVI_UNINITIALIZED_PIPS_CACHE);
    } else {
      metricsLogger.logFreshness(pipsCache, WearHistogram.WEAR_JOVI_PIPS_DATA_FRESHNESS_AT_RESUME);
    }
  }

  /** Stops observing the current lifecycle owner, if any. */
  public final void unregister() {
    LifecycleOwner localOwner = this.lifecycleOwner;
    if (localOwner != null) {
      // Clearing the field after removal turns a second call, such as onDestroy after a manual
      // unregister, into a no-op.
      localOwner.getLifecycle().removeObserver(this);
      this.lifecycleOwner = null;
    }
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    // Detaches when the owner is destroyed, so the observer is not left registered on a dead
    // lifecycle.
    this.unregister();
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
  }
}
