package com.google.android.clockwork.prototiles.renderer;

import android.content.ComponentName;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** Asks for fresh contents of the tiles a provider component serves. */
public interface ProtoTilesUpdateRequester extends VersionedApi {
  void requestTileContentsUpdate(ComponentName componentName);
}
