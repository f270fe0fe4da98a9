/*
 * Builds the fixed ClientConfiguration for the tiles client, passing the base class a service
 * name, the target package and the tiles service bind action, in that order.
 */
package com.google.android.libraries.wear.wcs.client.tiles;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

/** Configuration for TilesClient. */
public final class TilesClientConfiguration extends ClientConfiguration {

  private static final String SERVICE_NAME = "TilesClient";
  private static final String TILES_SERVICE_ACTION =
      "com.google.android.wearable.app.BIND_TILES_SERVICE";

  public TilesClientConfiguration() {
    super(SERVICE_NAME, "com.google.android.wearable.app", TILES_SERVICE_ACTION);
  }
}
