/*
 * Supplies the fixed client name, target package and bind action that ClientConfiguration needs to
 * reach the companion connection status service.
 */
package com.google.android.libraries.wear.wcs.client.companion;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

/** Client Configuration required to initialize client library for companion connection status. */
public final class CompanionConnectionStatusClientConfiguration extends ClientConfiguration {

  private static final String CLIENT_NAME = "CompanionConnectionStatusClient";
  private static final String COMPANION_CONNECTION_STATUS_SERVICE_ACTION =
      "com.google.android.wearable.app.BIND_COMPANION_CONNECTION_STATUS_SERVICE";

  public CompanionConnectionStatusClientConfiguration() {
    super(CLIENT_NAME, "com.google.android.wearable.app", COMPANION_CONNECTION_STATUS_SERVICE_ACTION);
  }
}
