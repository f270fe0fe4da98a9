/*
 * Maps the wire numbers 0 to 5 to configuration constants and back. The gesture input event
 * message uses it to check field 4 while parsing.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * Enumerates different configurations available.
 */
public enum Bisto$AwGestureInputEventLog$Configuration implements Internal.EnumLite {
  /** Unknown configuration. */
  UNKNOWN_CONFIGURATION(0),
  /** Configuration C. */
  CONFIGURATION_C(1),
  /** Configuration D. */
  CONFIGURATION_D(2),
  /** Configuration 3 button. */
  CONFIGURATION_3BUTTON(3),
  /** Configuration 4 button. */
  CONFIGURATION_4BUTTON(4),
  /** Configuration 5 button. */
  CONFIGURATION_5BUTTON(5);

  public final int value;

  /**
   * Returns null for any number outside 0 to 5. The gesture event parser treats that null as an
   * unrecognized value and keeps the number as an unknown field.
   */
  public static Bisto$AwGestureInputEventLog$Configuration forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_CONFIGURATION;
      case 1: return CONFIGURATION_C;
      case 2: return CONFIGURATION_D;
      case 3: return CONFIGURATION_3BUTTON;
      case 4: return CONFIGURATION_4BUTTON;
      case 5: return CONFIGURATION_5BUTTON;
      default: return null;
    }
  }

  public static final Internal.EnumLiteMap
      internalValueMap =
        new Internal.EnumLiteMap() {
        };

  Bisto$AwGestureInputEventLog$Configuration(int value) {
    this.value = value;
  }
}
