package com.google.android.clockwork.common.offbody;

/** Callback for detected off body state. */
public interface OffBodyDetector$OffBodyCallback {

  /**
   * Callback triggered when body state change is detected.
   *
   * <p>Callback is executed on the main thread.
   *
   * @param isOnBody true when the device is detected on body, false when off body.
   */
  void offBodyStateChange(boolean isOnBody);
}
