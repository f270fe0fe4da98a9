/*
 * Supplies the fixed client name, target package and bind action that ClientConfiguration needs to
 * reach the companion remote action service.
 */
package com.google.android.libraries.wear.wcs.client.companion;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

/** Client Configuration required to initialize client library for companion remote actions. */
public final class CompanionRemoteActionClientConfiguration extends ClientConfiguration {

  private static final String CLIENT_NAME = "CompanionRemoteActionClient";
  private static final String COMPANION_REMOTE_ACTION_SERVICE_ACTION =
      "com.google.android.wearable.app.BIND_COMPANION_REMOTE_ACTION_SERVICE";

  public CompanionRemoteActionClientConfiguration() {
    super(CLIENT_NAME, "com.google.android.wearable.app", COMPANION_REMOTE_ACTION_SERVICE_ACTION);
  }
}
