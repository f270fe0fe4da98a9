package com.google.android.clockwork.wcs.watchfaces.active;

import com.google.android.clockwork.common.io.Dumpable;

/** Implements the watch face logic depending on the watch face flow. */
public interface WcsWatchFaceEngine extends Dumpable {

  /** Observes watch face events. */
  interface WatchFaceEventObserver {}

  /**
   * Returns the given {@link ActiveWatchFace}, updated where needed to provide the latest
   * information.
   */
  ActiveWatchFace decorate(ActiveWatchFace activeWatchFace);

  /** Switches the watch face flow to the new watch face */
  void switchTo(ActiveWatchFace watchFace) throws WatchFaceChangeException;

  /**
   * Initializes the engine with an observer of watch face events.
   *
   * @param listener Observer of watch face events.
   */
  void initialize(WatchFaceEventObserver listener);

  /**
   * The support library engine implements this, like initialize, as a no-op.
   */
  void switchOut();
}
