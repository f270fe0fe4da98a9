/*
 * Supplies the base client configuration for the heads-up notification client: its client name,
 * the package hosting the service, and the intent action used to bind to it.
 */
package com.google.android.libraries.wear.wcs.client.hun;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

/**
 * Configuration for the {@link HeadsUpNotificationClient}.
 */
public final class HeadsUpNotificationClientConfiguration extends ClientConfiguration {
  private static final String HUN_SERVICE_ACTION = "com.google.android.wearable.BIND_HUN_SERVICE";
  private static final String CLIENT_NAME = "HunClient";

  public HeadsUpNotificationClientConfiguration() {
    super(CLIENT_NAME, "com.google.android.wearable.app",
        HUN_SERVICE_ACTION);
  }
}
