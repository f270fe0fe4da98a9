/*
 * Abstract fluent builder for WatchFaceState: each setter records one of its three flags and
 * returns the builder for chaining, and build returns the finished state.
 */
package com.google.android.libraries.wear.wcs.contract.watchfacepicker;

/** Used to create {@link WatchFaceState} instances. */
public abstract class WatchFaceState$Builder {
  public abstract WatchFaceState$Builder setWatchFaceVisible(boolean value);

  public abstract WatchFaceState$Builder setInAmbient(boolean value);

  public abstract WatchFaceState$Builder setInAmbientLite(boolean value);

  public abstract WatchFaceState build();
}
