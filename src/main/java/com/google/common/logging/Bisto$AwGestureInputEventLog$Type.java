package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * Different types of possible input events.
 */
public enum Bisto$AwGestureInputEventLog$Type implements Internal.EnumLite {
  /** Unknown input type. */
  UNKNOWN_INPUT_TYPE(0),
  /** Gesture 0 primary. */
  GESTURE0_PRIMARY(1),
  /** Gesture 0 secondary. */
  GESTURE0_SECONDARY(2),
  /** Gesture 0 continuous. */
  GESTURE0_CONTINUOUS(3),
  /** Gesture 1 primary. */
  GESTURE1_PRIMARY(4),
  /** Gesture 1 secondary. */
  GESTURE1_SECONDARY(5),
  /** Gesture 1 continuous. */
  GESTURE1_CONTINUOUS(6),
  /** Gesture 2 primary. */
  GESTURE2_PRIMARY(7),
  /** Gesture 2 secondary. */
  GESTURE2_SECONDARY(8),
  /** Gesture 2 continuous. */
  GESTURE2_CONTINUOUS(9),
  /** Gesture 0 raw. */
  GESTURE0_RAW(10),
  /** Gesture 1 raw. */
  GESTURE1_RAW(11),
  /** Gesture 2 raw. */
  GESTURE2_RAW(12),
  /** Gesture 3 primary. */
  GESTURE3_PRIMARY(13),
  /** Gesture 3 secondary. */
  GESTURE3_SECONDARY(14),
  /** Gesture 3 continuous. */
  GESTURE3_CONTINUOUS(15),
  /** Gesture 3 raw. */
  GESTURE3_RAW(16),
  /** Gesture 4 primary. */
  GESTURE4_PRIMARY(17),
  /** Gesture 4 secondary. */
  GESTURE4_SECONDARY(18),
  /** Gesture 4 continuous. */
  GESTURE4_CONTINUOUS(19),
  /** Gesture 4 raw. */
  GESTURE4_RAW(20);

  public final int value;

  /**
   * Wire numbers are not grouped by gesture. The raw variants of gestures 0 to 2 take 10 to 12,
   * after all nine primary, secondary and continuous values. Gestures 3 and 4 then run in blocks
   * of four from 13. Any number outside 0 to 20 returns null.
   */
  public static Bisto$AwGestureInputEventLog$Type forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_INPUT_TYPE;
      case 1: return GESTURE0_PRIMARY;
      case 2: return GESTURE0_SECONDARY;
      case 3: return GESTURE0_CONTINUOUS;
      case 4: return GESTURE1_PRIMARY;
      case 5: return GESTURE1_SECONDARY;
      case 6: return GESTURE1_CONTINUOUS;
      case 7: return GESTURE2_PRIMARY;
      case 8: return GESTURE2_SECONDARY;
      case 9: return GESTURE2_CONTINUOUS;
      // Gesture 0 raw is 10, not 3; new constants must not be numbered by gesture position.
      case 10: return GESTURE0_RAW;
      case 11: return GESTURE1_RAW;
      case 12: return GESTURE2_RAW;
      case 13: return GESTURE3_PRIMARY;
      case 14: return GESTURE3_SECONDARY;
      case 15: return GESTURE3_CONTINUOUS;
      case 16: return GESTURE3_RAW;
      case 17: return GESTURE4_PRIMARY;
      case 18: return GESTURE4_SECONDARY;
      case 19: return GESTURE4_CONTINUOUS;
      case 20: return GESTURE4_RAW;
      default: return null;
    }
  }

  public static final Internal.EnumLiteMap
      internalValueMap =
        new Internal.EnumLiteMap() {
        };

  Bisto$AwGestureInputEventLog$Type(int value) {
    this.value = value;
  }
}
