/*
 * Numbers five coarse parts of the day, from UNKNOWN_TIME_TYPE at 0 through NIGHT at 4, and
 * converts between those numbers and the constants. forNumber holds the number-to-constant
 * mapping, and the verifier returned by internalGetVerifier tests validity by calling it, so both
 * stay in step with the switch.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * Coarse time periods of a day, like "morning", "evening", etc.
 */
public enum TimeType implements Internal.EnumLite {
  /**
   * Unknown time period.
   *
   * <code>UNKNOWN_TIME_TYPE = 0;</code>
   */
  UNKNOWN_TIME_TYPE(0),
  /** <code>MORNING = 1;</code> */
  MORNING(1),
  /** <code>AFTERNOON = 2;</code> */
  AFTERNOON(2),
  /** <code>EVENING = 3;</code> */
  EVENING(3),
  /** <code>NIGHT = 4;</code> */
  NIGHT(4);

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * A number above 4 or below 0 finds no case and returns null, so callers need a null check
   * before using the result.
   */
  public static TimeType forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN_TIME_TYPE;
      case 1:
        return MORNING;
      case 2:
        return AFTERNOON;
      case 3:
        return EVENING;
      case 4:
        return NIGHT;
      default:
        return null;
    }
  }

  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap() {
        public TimeType findValueByNumber(int number) {
          return TimeType.forNumber(number);
        }
      };

  public static Internal.EnumVerifier internalGetVerifier() {
    return TimeTypeVerifier.INSTANCE;
  }

  private static final class TimeTypeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new TimeTypeVerifier();

    private TimeTypeVerifier() {}

    /**
     * For example 3 is in range because forNumber returns EVENING, while 7 is not.
     */
    @Override
    public final boolean isInRange(int number) {
      return TimeType.forNumber(number) != null;
    }
  };

  private final int value;

  private TimeType(int value) {
    this.value = value;
  }
}
