package com.google.android.clockwork.wcs.ios.notification;

/**
 * Category IDs that an ANCS notification can carry.
 */
public enum AncsCategoryId {
  INCOMING_CALL(1),
  VOICEMAIL(3),
  // Named by the code without a value; 12 is ANCS 1.0's first reserved id, so no ANCS 1.0 category.
  ONGOING_CALL(12);

  public final byte value;

  AncsCategoryId(int value) {
    this.value = (byte) value;
  }

  /** Compares the raw category byte. For example, 3 matches VOICEMAIL only. */
  public boolean matches(byte byteId) {
    return value == byteId;
  }
}
