/*
 * Data-layer path strings for the Wi-Fi settings messaging, each read once at class initialisation
 * from the path_ field of a message type's default instance.
 */
package unnamed;

public final class WearDataPaths {
  public static final String WIFI_SETTINGS_PATH = WifiApStart.DEFAULT_INSTANCE.path_;

  public static final String WIFI_STATE_PATH = WifiApStop.DEFAULT_INSTANCE.path_;

  public static final String SAVED_APS_PATH = WifiApTimeout.DEFAULT_INSTANCE.path_;

  /**
   * WifiSettingsMessageHandler sends the serialized access point list to this path.
   */
  public static final String WIFI_ACCESS_POINTS_PATH = WifiApListResult.DEFAULT_INSTANCE.path_;

  public static final String REQUEST_SAVED_APS_PATH = WifiApSupportedRequest.DEFAULT_INSTANCE.path_;

  public static final String FORGET_APS_PATH = WifiApSupportedResponse.DEFAULT_INSTANCE.path_;

  public static final String ADD_NETWORK_PATH = WifiApListSupported.DEFAULT_INSTANCE.path_;

}
