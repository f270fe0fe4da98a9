/*
 * Configuration for binding to the system setting service, which gives the base
 * ClientConfiguration a client name, a target package and a bind action.
 */
package com.google.android.libraries.wear.wcs.client.systemsetting;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

public final class SystemSettingClientConfiguration extends ClientConfiguration {

  private static final String CLIENT_NAME = "SystemSettingClient";
  private static final String SYSTEM_SETTING_SERVICE_ACTION =
          "com.google.android.wearable.app.BIND_SYSTEM_SETTING_SERVICE";

  public SystemSettingClientConfiguration() {
    super(CLIENT_NAME, "com.google.android.wearable.app", SYSTEM_SETTING_SERVICE_ACTION);
  }
}
