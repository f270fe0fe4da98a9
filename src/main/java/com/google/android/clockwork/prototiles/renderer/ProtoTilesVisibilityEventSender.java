package com.google.android.clockwork.prototiles.renderer;

import android.content.ComponentName;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** Tells a tile provider that its tile came into or left the user's view. */
public interface ProtoTilesVisibilityEventSender extends VersionedApi {
  void sendTileEnterEvent(int tileId, ComponentName componentName);

  void sendTileLeaveEvent(int tileId, ComponentName componentName);
}
