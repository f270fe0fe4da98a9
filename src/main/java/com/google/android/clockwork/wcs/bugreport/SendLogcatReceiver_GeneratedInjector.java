/*
 * Injection entry point that Hilt_SendLogcatReceiver uses to fill a SendLogcatReceiver's injected
 * fields.
 */
package com.google.android.clockwork.wcs.bugreport;

public interface SendLogcatReceiver_GeneratedInjector {
  void injectSendLogcatReceiver(SendLogcatReceiver sendLogcatReceiver);
}
