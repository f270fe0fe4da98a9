/*
 * Declares the hook that fills WatchFaceLocaleChangedReceiver's injected fields.
 */
package com.google.android.clockwork.wcs.watchfaces;

/** Hilt injector for WatchFaceLocaleChangedReceiver. */
public interface WatchFaceLocaleChangedReceiver_GeneratedInjector {
  void injectWatchFaceLocaleChangedReceiver(WatchFaceLocaleChangedReceiver receiver);
}
