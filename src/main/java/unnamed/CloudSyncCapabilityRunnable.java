/*
 * Runs once as a named runnable to mark the local node with the supports_cloudsync capability
 * through the capability client, logging before and after the call.
 */
package unnamed;

/**
 * Adds the supports_cloudsync capability on the local node.
 */
public final class CloudSyncCapabilityRunnable extends NamedRunnable {

  private final Shim capabilityClient;

  public CloudSyncCapabilityRunnable(Shim capabilityClient) {
    super("CloudSyncCapabilityService");
    this.capabilityClient = capabilityClient;
  }

  @Override
  public final void run() {
    LogUtil.verboseFormat(
        "CloudSyncCapability",
        "addLocalCapability:%s ",
        "supports_cloudsync");
    try {
      capabilityClient.setCapability("supports_cloudsync", true);
    } catch (StatusException t) {
      LogUtil.error("CloudSyncCapability",
          "Failed to add capability supports_cloudsync: " + t.statusCode);
    }
    LogUtil.verboseFormat(
        "CloudSyncCapability",
        "%s is added as a new capability",
        "supports_cloudsync");
  }
}
