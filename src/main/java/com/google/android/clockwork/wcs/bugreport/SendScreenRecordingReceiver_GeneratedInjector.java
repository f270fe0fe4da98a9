/*
 * Contract that Hilt_SendScreenRecordingReceiver casts the component to and calls to inject a
 * SendScreenRecordingReceiver.
 */
package com.google.android.clockwork.wcs.bugreport;

public interface SendScreenRecordingReceiver_GeneratedInjector {
  void injectSendScreenRecordingReceiver(SendScreenRecordingReceiver sendScreenRecordingReceiver);
}
