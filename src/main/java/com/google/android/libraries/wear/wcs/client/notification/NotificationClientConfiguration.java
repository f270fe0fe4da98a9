package com.google.android.libraries.wear.wcs.client.notification;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

/** Notification client configuration. See {@link ClientConfiguration} for details. */
public final class NotificationClientConfiguration extends ClientConfiguration {
  /** The human-friendly name of the notification client. */
  private static final String CLIENT_NAME = "NotificationClient";

  /**
   * Intent action used to bind to the notification service.
   */
  private static final String NOTIFICATION_SERVICE_ACTION =
      "com.google.android.wearable.app.BIND_NOTIFICATION_SERVICE";

  public NotificationClientConfiguration() {
    // The service is looked up in the com.google.android.wearable.app package under the action
    // above.
    super(
        CLIENT_NAME,
        "com.google.android.wearable.app",
        NOTIFICATION_SERVICE_ACTION);
  }

}
