package com.google.android.wearable.app;

import unnamed.DefaultWatchFaceEngine;
import unnamed.WatchFaceBase;
import unnamed.WatchFaceConfigProvider;
import unnamed.WatchFaceEngine;

/**
 * Watch face service that draws with a {@link DefaultWatchFaceEngine}.
 */
public class DefaultWatchFace extends WatchFaceBase {
  public WatchFaceConfigProvider watchFaceConfig;

  @Override
  public final WatchFaceEngine onCreateEngine() {
    // Each call creates a new engine bound to this service instance.
    return new DefaultWatchFaceEngine(this);
  }
}
