package com.google.android.wearable.app;

import unnamed.WatchFaceConfigProvider;

/**
 * Members of DefaultWatchFace that nothing uses (split from it): a watch face configuration field
 * whose class is declared nowhere and that no injector sets. Out of the build.
 */
public final class DefaultWatchFaceOrphans {
  public WatchFaceConfigProvider watchFaceConfig;
}
