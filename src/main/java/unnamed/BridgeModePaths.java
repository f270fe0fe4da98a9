package unnamed;

/** Contains the bridge mode path. */
public final class BridgeModePaths {
  public static final String BRIDGE_MODE_PATH = WearUtils.buildFeaturePath("bridge_mode", "/bridge_mode");

  static {
    // The built URI is discarded. Only the call itself runs at class load.
    WearUtils.buildWearUri(BRIDGE_MODE_PATH);
  }
}
