/*
 * Gives the two temperature units wire numbers, FAHRENHEIT as 0 and CELSIUS as 1, and converts
 * between numbers and constants; the verifier's range check is just forNumber returning non-null.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * Two measurement systems for temperature.
 */
public enum TemperatureUnit implements Internal.EnumLite {
  /** <code>FAHRENHEIT = 0;</code> */
  FAHRENHEIT(0),
  /** <code>CELSIUS = 1;</code> */
  CELSIUS(1);

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * Only 0 and 1 map to a unit; every other number, for example 2, returns null.
   */
  public static TemperatureUnit forNumber(int value) {
    switch (value) {
      case 0:
        return FAHRENHEIT;
      case 1:
        return CELSIUS;
      default:
        return null;
    }
  }

  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap() {
        public TemperatureUnit findValueByNumber(int number) {
          return TemperatureUnit.forNumber(number);
        }
      };

  public static Internal.EnumVerifier internalGetVerifier() {
    return TemperatureUnitVerifier.INSTANCE;
  }

  private static final class TemperatureUnitVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new TemperatureUnitVerifier();

    private TemperatureUnitVerifier() {}

    @Override
    public final boolean isInRange(int number) {
      return TemperatureUnit.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * The stored number is what getNumber reports, so it must stay equal to the case that forNumber
   * uses for this constant.
   */
  private TemperatureUnit(int value) {
    this.value = value;
  }
}
