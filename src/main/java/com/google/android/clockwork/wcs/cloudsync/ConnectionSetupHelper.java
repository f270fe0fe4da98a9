package com.google.android.clockwork.wcs.cloudsync;

/**
 * Manages connection setup.
 *
 * Usage:
 * ConnectionSetupHelper.addIosModeListener()
 * ConnectionSetupHelper.setupConnection()
 */
public interface ConnectionSetupHelper {
  /**
   * Adds a listener that will be notified when iOS mode is known.
   */
  void addIosModeListener(IosModeListener listener);

  /**
   * Stops listening for iOS mode notification. May be called after setupConnection().
   */
  void removeIosModeListener(IosModeListener listener);

  /**
   * Initiates connection set-up. Once iOS mode is known, IosModeListeners will be notified.
   * Call once per process.
   */
  void setupConnection();

  /**
   * Callback registered through addIosModeListener(); it receives the iOS mode once that mode has
   * been determined.
   */
  public interface IosModeListener {
    /**
     * Notifies the listener that iOS mode is known.
     * @param iosMode True if iOS mode is active. Otherwise false.
     */
    void onIosModeKnown(boolean iosMode);
  }
}
