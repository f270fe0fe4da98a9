package com.google.android.clockwork.prototiles.renderer;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** The range of tile schema versions the renderer can draw. */
public interface ProtoTilesVersion extends VersionedApi {
  ProtoTilesVersion$VersionInfo getMaxSupportedSchemaVersion();

  ProtoTilesVersion$VersionInfo getMinSupportedSchemaVersion();
}
