package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;

/** Watch face id for support library compatible watch faces. */
public abstract class SupportLibWatchFaceId implements WatchFaceId {

  /**
   * AutoValue gives equality and hash code based on the component.
   */
  public static SupportLibWatchFaceId create(ComponentName componentName) {
    return new AutoValue_SupportLibWatchFaceId(componentName);
  }
}
