/*
 * Turns on the "supports_cloudsync" local capability through the injected
 * DefaultLocalCapabilitySetter each time run() executes. If the capability API throws
 * GmsCoreCapabilityApiException, its status code is logged and the exception is not rethrown.
 */
package com.google.android.clockwork.wcs.cloudsync;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DefaultLocalCapabilitySetter;
import com.google.android.clockwork.common.gcore.wearable.GmsCoreCapabilityApiException;
import com.google.android.clockwork.common.logging.LogUtil;

/**
 * A runnable that adds the cloudsync local capability.
 */
public final class CloudSyncCapabilityRunnable extends AbstractCwRunnable {

  /**
   * Supplied by the constructor; run() uses it for its single enable call.
   */
  private final DefaultLocalCapabilitySetter localCapabilitySetter;

  @Override
  public final void run() {
    try {
      LogUtil.logV("CloudSyncCapability", "addLocalCapability:%s ",
          "supports_cloudsync");
      this.localCapabilitySetter.setLocalCapabilityEnabled("supports_cloudsync", true);
    } catch (GmsCoreCapabilityApiException e) {
      // The failure is only logged, so run() returns normally and the verbose log after the try
      // block is still written.
      LogUtil.logE(
          "CloudSyncCapability",
          "Failed to add capability " + "supports_cloudsync" + ": " + e.statusCode);
    }
    LogUtil.logV("CloudSyncCapability", "%s is added as a new capability", "supports_cloudsync");
  }

  public CloudSyncCapabilityRunnable(DefaultLocalCapabilitySetter localCapabilitySetter) {
    // Name passed to the AbstractCwRunnable base class.
    super("CloudSyncCapabilityService");
    this.localCapabilitySetter = localCapabilitySetter;
  }
}
