package com.google.android.clockwork.prototiles.renderer;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** The host view's lifecycle and ambient changes, passed on to the renderer. */
public interface ProtoTilesViewLifecycleCallbacks extends VersionedApi {
  void onEnterAmbientMode();

  void onExitAmbientMode();

  void onPause();

  void onResume();

  void onStop();
}
