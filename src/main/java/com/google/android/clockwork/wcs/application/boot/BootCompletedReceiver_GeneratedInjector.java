/*
 * Lets the singleton component fill BootCompletedReceiver's injected fields with one method call.
 */
package com.google.android.clockwork.wcs.application.boot;

// Injector for com.google.android.clockwork.wcs.application.boot.BootCompletedReceiver
public interface BootCompletedReceiver_GeneratedInjector {
  void injectBootCompletedReceiver(BootCompletedReceiver broadcastReceiver);
}
