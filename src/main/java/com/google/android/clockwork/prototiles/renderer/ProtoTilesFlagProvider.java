package com.google.android.clockwork.prototiles.renderer;

import android.content.ComponentName;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;
import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi.SinceApiVersion;

/**
 * Single point of access to feature flags provided by the host to configure the behavior of
 * ProtoTiles renderer.
 */
public interface ProtoTilesFlagProvider extends VersionedApi {
  /**
   * Both getters return boxed types, so callers must be ready for null instead of a primitive
   * default.
   */
  @SinceApiVersion(1)
  Boolean getBoolFlag(ComponentName providerComponent, int flagId);

  @SinceApiVersion(1)
  Long getLongFlag(ComponentName providerComponent, int flagId);
}
