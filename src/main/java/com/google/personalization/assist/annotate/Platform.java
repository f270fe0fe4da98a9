/*
 * Maps three platform kinds to fixed wire numbers 0 to 2 and converts in both directions:
 * getNumber reads the number stored at construction, forNumber turns a number back into a
 * constant, and the verifier reports whether a number has a constant by calling forNumber.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * Predetermined list of platforms.
 */
public enum Platform implements Internal.EnumLite {
  /** <code>UNDEFINED_PLATFORM = 0;</code> */
  UNDEFINED_PLATFORM(0),
  /** <code>ANDROID = 1;</code> */
  ANDROID(1),
  /** <code>IOS = 2;</code> */
  IOS(2);

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * Returns null rather than throwing for any number outside 0 to 2, such as 3 or -1, so callers
   * must check the result.
   */
  public static Platform forNumber(int value) {
    switch (value) {
      case 0:
        return UNDEFINED_PLATFORM;
      case 1:
        return ANDROID;
      case 2:
        return IOS;
      default:
        return null;
    }
  }

  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap() {
        public Platform findValueByNumber(int number) {
          return Platform.forNumber(number);
        }
      };

  public static Internal.EnumVerifier internalGetVerifier() {
    return PlatformVerifier.INSTANCE;
  }

  private static final class PlatformVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new PlatformVerifier();

    private PlatformVerifier() {}

    @Override
    public final boolean isInRange(int number) {
      return Platform.forNumber(number) != null;
    }
  };

  private final int value;

  private Platform(int value) {
    this.value = value;
  }
}
