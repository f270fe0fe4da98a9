/*
 * Gives sixteen weather conditions sparse wire numbers, from UNKNOWN_CONDITION at 0 up to WINDY at
 * 291, and converts between numbers and constants. forNumber is the lookup from a number to a
 * constant; checkWeatherConditionOrThrow and the verifier both build on it, one throwing and the
 * other returning false for numbers it does not know.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * Weather conditions.
 */
public enum WeatherCondition implements Internal.EnumLite {
  /** <code>UNKNOWN_CONDITION = 0;</code> */
  UNKNOWN_CONDITION(0),
  /** <code>CLEAR = 10;</code> */
  CLEAR(10),
  /** <code>CLOUDY = 47;</code> */
  CLOUDY(47),
  /** <code>FOG = 85;</code> */
  FOG(85),
  /** <code>HEAVY_RAIN = 87;</code> */
  HEAVY_RAIN(87),
  /** <code>HEAVY_SNOW = 88;</code> */
  HEAVY_SNOW(88),
  /** <code>RAIN = 94;</code> */
  RAIN(94),
  /** <code>SNOW = 117;</code> */
  SNOW(117),
  /** <code>SUNNY = 138;</code> */
  SUNNY(138),
  /** <code>THUNDERSTORM = 139;</code> */
  THUNDERSTORM(139),
  /** <code>SLEET = 145;</code> */
  SLEET(145),
  /** <code>LIGHT_SNOW = 148;</code> */
  LIGHT_SNOW(148),
  /** <code>LIGHT_RAIN = 162;</code> */
  LIGHT_RAIN(162),
  /** <code>MIST = 258;</code> */
  MIST(258),
  /** <code>PARTLY_CLOUDY = 262;</code> */
  PARTLY_CLOUDY(262),
  /** <code>WINDY = 291;</code> */
  WINDY(291);

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * The numbers have gaps, so most values in the range return null; for example 10 gives CLEAR but
   * 11 through 46 give null, and so does anything above 291 or below 0.
   */
  public static WeatherCondition forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN_CONDITION;
      case 10:
        return CLEAR;
      case 47:
        return CLOUDY;
      case 85:
        return FOG;
      case 87:
        return HEAVY_RAIN;
      case 88:
        return HEAVY_SNOW;
      case 94:
        return RAIN;
      case 117:
        return SNOW;
      case 138:
        return SUNNY;
      case 139:
        return THUNDERSTORM;
      case 145:
        return SLEET;
      case 148:
        return LIGHT_SNOW;
      case 162:
        return LIGHT_RAIN;
      case 258:
        return MIST;
      case 262:
        return PARTLY_CLOUDY;
      case 291:
        return WINDY;
      default:
        return null;
    }
  }

  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap() {
        public WeatherCondition findValueByNumber(int number) {
          return WeatherCondition.forNumber(number);
        }
      };

  /** Returns value when it is the number of a WeatherCondition, else throws IllegalArgumentException. */
  public static int checkWeatherConditionOrThrow(int value) {
    // For input 47 forNumber returns CLOUDY, so 47 is returned unchanged; for 48 it returns null
    // and the exception message reads "48 is not a valid enum WeatherCondition".
    if (forNumber(value) == null) {
      throw new IllegalArgumentException(value + " is not a valid enum WeatherCondition");
    }
    return value;
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return WeatherConditionVerifier.INSTANCE;
  }

  private static final class WeatherConditionVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new WeatherConditionVerifier();

    private WeatherConditionVerifier() {}

    /**
     * Unlike checkWeatherConditionOrThrow, reports an unknown number such as 100 as false rather
     * than throwing.
     */
    @Override
    public final boolean isInRange(int number) {
      return WeatherCondition.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * Each number passed here must match a case in forNumber, or that constant could not be looked
   * up by number.
   */
  private WeatherCondition(int value) {
    this.value = value;
  }
}
