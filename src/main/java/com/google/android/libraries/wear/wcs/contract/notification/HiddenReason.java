package com.google.android.libraries.wear.wcs.contract.notification;

import unnamed.LogUtil;
import unnamed.TimerEvent;

/** Define why a notification may be hidden. */
public enum HiddenReason {
  NOT_HIDDEN(0),
  DISMISSED_PENDING_REMOVAL(1),
  FILTERED(2),
  HIDDEN_FOR_TEST(3);

  private static final String TAG = "HiddenReason";

  /**
   * Explicit value read by from(). It is independent of declaration order, unlike Enum.ordinal(),
   * so constants can be reordered but values must stay unique.
   */
  private final int ordinal;

  HiddenReason(int ordinal) {
    this.ordinal = ordinal;
  }

  public int getOrdinal() {
    return ordinal;
  }

  /**
   * Returns a {@link HiddenReason} for an integer value corresponding to an enum ordinal.
   *
   * @param ordinalValue The integer value.
   * @return the enum
   */
  public static HiddenReason from(int ordinalValue) {
    switch (ordinalValue) {
      case 0:
        return NOT_HIDDEN;
      case 1:
        return DISMISSED_PENDING_REMOVAL;
      case 2:
        return FILTERED;
      case 3:
        return HIDDEN_FOR_TEST;
      // Unknown values never throw; they are logged and mapped to NOT_HIDDEN.
      default:
        LogUtil.warn(
            TAG,
            TimerEvent.wrapInt(
                ordinalValue, "Unsupported [", "] ordinal, fallback to not hidden"));
        return NOT_HIDDEN;
    }
  }
}
