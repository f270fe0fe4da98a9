package com.google.android.libraries.wear.wcs.client.wcsinfo;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

/**
 * The service configuration for a WcsInfoService client. It defines what the service's name is,
 * what action clients should ask WCS for in order to bind to it, or what the target component app
 * (WCS) is.
 */
public final class WcsInfoClientConfiguration extends ClientConfiguration {
  /**
   * The client name reuses WcsInfoClient.ID, so all WcsInfo clients share one identity.
   */
  private static final String CLIENT_NAME = WcsInfoClient.ID;
  private static final String WCS_INFO_ACTION = "com.google.android.wearable.app.BIND_WCSINFO_SERVICE";

  public WcsInfoClientConfiguration() {
    // Binds by this action inside the WCS package.
    super(CLIENT_NAME, "com.google.android.wearable.app", WCS_INFO_ACTION);
  }
}
