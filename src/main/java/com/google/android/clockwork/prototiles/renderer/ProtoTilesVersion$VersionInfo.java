/*
 * Returned for both ends of the renderer's supported schema version range.
 */
package com.google.android.clockwork.prototiles.renderer;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** One schema version, major.minor. */
public interface ProtoTilesVersion$VersionInfo extends VersionedApi {
  int getMajor();

  int getMinor();
}
