package com.google.android.clockwork.prototiles.renderer;

import android.view.ViewGroup;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** Draws one tile into the host's view group and keeps its contents up to date. */
public interface ProtoTilesTileRenderer extends VersionedApi {
  void attach(ViewGroup viewGroup);

  void destroy();

  void detach(ViewGroup viewGroup);

  void fetchTileContents(boolean forceUpdate);

  void resetInterUpdateThrottlingTimer();

  void setTileVisibility(int visibility);

  void setUpdatesEnabled(boolean updatesEnabled);

  void trimMemory();
}
