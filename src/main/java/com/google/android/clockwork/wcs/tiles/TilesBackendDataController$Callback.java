package com.google.android.clockwork.wcs.tiles;

/** Callback which is called with the result of a tile request. */
public interface TilesBackendDataController$Callback {

  /** Called when the request is complete. */
  void onRequestComplete();
}
