package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * The types of latency that are logged.
 */
public enum Bisto$AwLatencyLog$LatencyType implements Internal.EnumLite {
  /** Unknown latency type. */
  UNKNOWN(0),
  /** GSA response after the input stops. */
  GSA_RESPONSE_AFTER_INPUT_STOP(1);

  public final int value;

  /**
   * Only 0 and 1 are known. Any other number returns null, so a parser can keep the raw value
   * instead of failing.
   */
  public static Bisto$AwLatencyLog$LatencyType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return GSA_RESPONSE_AFTER_INPUT_STOP;
      default: return null;
    }
  }

  public static final Internal.EnumLiteMap
      internalValueMap =
        new Internal.EnumLiteMap() {
        };

  Bisto$AwLatencyLog$LatencyType(int value) {
    this.value = value;
  }
}
