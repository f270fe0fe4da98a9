package com.google.android.clockwork.home.jovi.pips.impl;

import unnamed.CacheResult;
import unnamed.CardLifecycle;
import unnamed.MetricsLogger;
import unnamed.SyncManager;
import unnamed.WearEventCode;
import unnamed.WearHistogram;
import unnamed.aag;
import unnamed.amq;
import unnamed.ana;
import unnamed.ang;

/**
 * On resume, logs how fresh the cached data is, or that the cache was never filled.
 */
public final class ProactiveDataLoggerImpl$SurfaceObserver implements amq {
  public ang pipsCacheProvider;
  public final MetricsLogger metricsLogger;
  public ana lifecycleOwner;

  public ProactiveDataLoggerImpl$SurfaceObserver(MetricsLogger logger) {
    this.metricsLogger = logger;
  }

  @Override
  public final void onResume(ana owner) {
    CacheResult pipsCache = (CacheResult) pipsCacheProvider.a();
    // A null cache is logged as its own event instead of a freshness value.
    if (pipsCache == null) {
      ((SyncManager) metricsLogger.syncManager)
          .logEvent(WearEventCode.WEAR_JOVI_UNINITIALIZED_PIPS_CACHE);
    } else {
      metricsLogger.logFreshness(pipsCache, WearHistogram.WEAR_JOVI_PIPS_DATA_FRESHNESS_AT_RESUME);
    }
  }

  /** Stops observing the current lifecycle owner, if any. */
  public final void unregister() {
    ana localOwner = this.lifecycleOwner;
    if (localOwner != null) {
      ((CardLifecycle) localOwner).lifecycle.e(this);
      // Clearing the owner makes a second call a no-op, for example onDestroy after a manual
      // unregister.
      this.lifecycleOwner = null;
    }
  }

  @Override
  public final void onCreate(ana owner) {
    aag.b(owner);
  }

  @Override
  public final void onDestroy(ana owner) {
    // The observer removes itself on destroy so it does not stay registered with a finished owner.
    this.unregister();
  }

  @Override
  public final void onPause(ana owner) {
    aag.d(owner);
  }

  @Override
  public final void onStart(ana owner) {
    aag.f(owner);
  }

  @Override
  public final void onStop(ana owner) {
    aag.g(owner);
  }
}
