/*
 * Injector contract that Hilt_SendBugreportReceiver calls to fill a SendBugreportReceiver's
 * fields.
 */
package com.google.android.clockwork.wcs.bugreport;

public interface SendBugreportReceiver_GeneratedInjector {
  void injectSendBugreportReceiver(SendBugreportReceiver sendBugreportReceiver);
}
