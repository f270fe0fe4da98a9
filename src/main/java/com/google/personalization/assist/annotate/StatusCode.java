/*
 * Assigns six status values stable numbers, UNKNOWN_STATUS at 0 up to CANCELLED at 5, and converts
 * both ways. The constructor stores each number for getNumber, forNumber switches back from a
 * number to a constant, and the shared verifier instance answers range checks by delegating to
 * forNumber.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * Predetermined list of known status codes.
 */
public enum StatusCode implements Internal.EnumLite {
  /** <code>UNKNOWN_STATUS = 0;</code> */
  UNKNOWN_STATUS(0),
  /** <code>SCHEDULED = 1;</code> */
  SCHEDULED(1),
  /** <code>ON_TIME = 2;</code> */
  ON_TIME(2),
  /** <code>LANDED = 3;</code> */
  LANDED(3),
  /** <code>DELAYED = 4;</code> */
  DELAYED(4),
  /** <code>CANCELLED = 5;</code> */
  CANCELLED(5);

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * Looks up by wire number through the switch; any value outside 0 to 5 falls to the default and
   * yields null.
   */
  public static StatusCode forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN_STATUS;
      case 1:
        return SCHEDULED;
      case 2:
        return ON_TIME;
      case 3:
        return LANDED;
      case 4:
        return DELAYED;
      case 5:
        return CANCELLED;
      default:
        return null;
    }
  }

  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap() {
        public StatusCode findValueByNumber(int number) {
          return StatusCode.forNumber(number);
        }
      };

  public static Internal.EnumVerifier internalGetVerifier() {
    return StatusCodeVerifier.INSTANCE;
  }

  /**
   * Has a private constructor and a single INSTANCE, so internalGetVerifier always hands out the
   * same object.
   */
  private static final class StatusCodeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new StatusCodeVerifier();

    private StatusCodeVerifier() {}

    @Override
    public final boolean isInRange(int number) {
      return StatusCode.forNumber(number) != null;
    }
  };

  private final int value;

  private StatusCode(int value) {
    this.value = value;
  }
}
