/*
 * Gives six contact tags fixed numbers, from UNKNOWN at 0 to OTHER at 5, and converts between
 * numbers and tags. forNumber is the number-to-constant lookup, and the singleton verifier reuses
 * it to decide which numbers are valid.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * The standard set of tags, such as home, work or mobile.
 */
public enum StandardTag implements Internal.EnumLite {
  /** <code>UNKNOWN = 0;</code> */
  UNKNOWN(0),
  /** <code>CUSTOM = 1;</code> */
  CUSTOM(1),
  /** <code>HOME = 2;</code> */
  HOME(2),
  /** <code>WORK = 3;</code> */
  WORK(3),
  /** <code>MOBILE = 4;</code> */
  MOBILE(4),
  /** <code>OTHER = 5;</code> */
  OTHER(5);

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * Returns null for numbers with no tag, for example 6 or a negative value, instead of throwing.
   */
  public static StandardTag forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return CUSTOM;
      case 2:
        return HOME;
      case 3:
        return WORK;
      case 4:
        return MOBILE;
      case 5:
        return OTHER;
      default:
        return null;
    }
  }

  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap() {
        public StandardTag findValueByNumber(int number) {
          return StandardTag.forNumber(number);
        }
      };

  public static Internal.EnumVerifier internalGetVerifier() {
    return StandardTagVerifier.INSTANCE;
  }

  private static final class StandardTagVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new StandardTagVerifier();

    private StandardTagVerifier() {}

    /**
     * Accepts exactly 0 through 5; adding a constant without a matching case in forNumber would
     * make this reject its number.
     */
    @Override
    public final boolean isInRange(int number) {
      return StandardTag.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * Stores the wire number that getNumber later returns.
   */
  private StandardTag(int value) {
    this.value = value;
  }
}
