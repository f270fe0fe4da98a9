package com.google.android.wearable.app;

import android.support.wearable.watchface.WatchFaceService;

import dagger.Lazy;

import unnamed.DefaultWatchFaceEngine;

/**
 * Watch face service that draws with a {@link DefaultWatchFaceEngine}.
 */
public class DefaultWatchFace extends Hilt_DefaultWatchFace {
  /** Set by Hilt_DefaultWatchFace.onCreate from the core services component. */
  public Lazy cwEventLogger;

  @Override
  public final WatchFaceService.Engine onCreateEngine() {
    // Each call creates a new engine bound to this service instance.
    return new DefaultWatchFaceEngine(this);
  }
}
