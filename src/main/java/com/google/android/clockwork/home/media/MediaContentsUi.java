package com.google.android.clockwork.home.media;

/**
 * Abstracts the UI layer of different media contents like control and instructions. Implemented by
 * the two contents (media controls and instructions).
 */
public interface MediaContentsUi {

  /**
   * Called when entering ambient mode.
   *
   * @param isBurnInProtectionRequired Whether this device need burn-in protection
   */
  void onEnterAmbient(boolean isBurnInProtectionRequired);

  /** Called when exiting ambient mode. */
  void onExitAmbient();
}
