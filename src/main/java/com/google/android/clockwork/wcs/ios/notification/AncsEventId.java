package com.google.android.clockwork.wcs.ios.notification;

/**
 * IDs that the ANCS Notification Source can contain for the event
 */
public enum AncsEventId {
  NOTIFICATION_ADDED(0),
  NOTIFICATION_MODIFIED(1),
  NOTIFICATION_REMOVED(2);

  private final byte value;

  AncsEventId(int value) {
    this.value = (byte) value;
  }

  /**
   * Compares the raw event byte. For example, 2 matches NOTIFICATION_REMOVED only.
   */
  public boolean matches(byte byteId) {
    return value == byteId;
  }
}
