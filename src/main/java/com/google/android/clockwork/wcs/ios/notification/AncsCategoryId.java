package com.google.android.clockwork.wcs.ios.notification;

/**
 * Category IDs that an ANCS notification can carry.
 */
public enum AncsCategoryId {
  INCOMING_CALL(1),
  VOICEMAIL(3);

  public final byte value;

  AncsCategoryId(int value) {
    this.value = (byte) value;
  }

  /** Compares the raw category byte. For example, 3 matches VOICEMAIL only. */
  public boolean matches(byte byteId) {
    return value == byteId;
  }
}
