/*
 * Maps five deadline frequencies to the wire numbers 0 to 4, with UNKNOWN_FREQUENCY at 0.
 * getNumber returns the number each constant got in its constructor, forNumber maps a number back,
 * and the verifier builds its range check on forNumber, so the switch and the constant list must
 * change together.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * A predefined list of frequencies a deadline can be associated with.
 */
public enum RecurringDeadlineFrequency implements Internal.EnumLite {
  /** <code>UNKNOWN_FREQUENCY = 0;</code> */
  UNKNOWN_FREQUENCY(0),
  /** <code>DAILY = 1;</code> */
  DAILY(1),
  /** <code>WEEKLY = 2;</code> */
  WEEKLY(2),
  /** <code>MONTHLY = 3;</code> */
  MONTHLY(3),
  /** <code>YEARLY = 4;</code> */
  YEARLY(4);

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * Each case must match the number passed to that constant's constructor; a number with no case,
   * such as 5, gives null.
   */
  public static RecurringDeadlineFrequency forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN_FREQUENCY;
      case 1:
        return DAILY;
      case 2:
        return WEEKLY;
      case 3:
        return MONTHLY;
      case 4:
        return YEARLY;
      default:
        return null;
    }
  }

  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap() {
        public RecurringDeadlineFrequency findValueByNumber(int number) {
          return RecurringDeadlineFrequency.forNumber(number);
        }
      };

  public static Internal.EnumVerifier internalGetVerifier() {
    return RecurringDeadlineFrequencyVerifier.INSTANCE;
  }

  private static final class RecurringDeadlineFrequencyVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new RecurringDeadlineFrequencyVerifier();

    private RecurringDeadlineFrequencyVerifier() {}

    /**
     * True for 0 through 4 only, since it just tests whether forNumber finds a constant.
     */
    @Override
    public final boolean isInRange(int number) {
      return RecurringDeadlineFrequency.forNumber(number) != null;
    }
  };

  private final int value;

  private RecurringDeadlineFrequency(int value) {
    this.value = value;
  }
}
