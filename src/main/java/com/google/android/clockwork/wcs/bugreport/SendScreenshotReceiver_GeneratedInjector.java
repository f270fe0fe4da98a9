/*
 * Injector interface through which Hilt_SendScreenshotReceiver injects a SendScreenshotReceiver.
 */
package com.google.android.clockwork.wcs.bugreport;

public interface SendScreenshotReceiver_GeneratedInjector {
  void injectSendScreenshotReceiver(SendScreenshotReceiver sendScreenshotReceiver);
}
