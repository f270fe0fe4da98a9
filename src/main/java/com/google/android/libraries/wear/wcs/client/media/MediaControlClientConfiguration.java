/*
 * Supplies the base client configuration for the media control client, giving its client name, the
 * package hosting the service, and the intent action used to bind to it.
 */
package com.google.android.libraries.wear.wcs.client.media;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

/** Configuration for {@link MediaControlClient}. */
public final class MediaControlClientConfiguration extends ClientConfiguration {
  private static final String WATCH_FACE_SERVICE_ACTION =
      "com.google.android.wearable.app.BIND_MEDIACONTROL_SERVICE";
  private static final String CLIENT_NAME = "MediaControlClient";

  public MediaControlClientConfiguration() {
    super(CLIENT_NAME, "com.google.android.wearable.app",
        WATCH_FACE_SERVICE_ACTION);
  }
}
