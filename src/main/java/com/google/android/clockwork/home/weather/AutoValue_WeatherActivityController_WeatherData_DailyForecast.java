/*
 * Immutable value holder for one forecast day: high and low temperature strings, a day label and
 * an int condition icon. The constructor rejects a null for any of the three strings, so equals
 * and hashCode use them unguarded. hashCode starts at 1 and multiplies by 1000003 before xoring
 * each field in declaration order, so the position of a value affects the hash.
 */
package com.google.android.clockwork.home.weather;

final class AutoValue_WeatherActivityController_WeatherData_DailyForecast extends WeatherActivityController.WeatherData.DailyForecast {

  private final String highTemp;
  private final String lowTemp;
  private final int conditionIcon;
  private final String dayLabel;

  AutoValue_WeatherActivityController_WeatherData_DailyForecast(
      String highTemp,
      String lowTemp,
      int conditionIcon,
      String dayLabel) {
    if (highTemp == null) {
      throw new NullPointerException("Null highTemp");
    }
    this.highTemp = highTemp;
    if (lowTemp == null) {
      throw new NullPointerException("Null lowTemp");
    }
    this.lowTemp = lowTemp;
    this.conditionIcon = conditionIcon;
    if (dayLabel == null) {
      throw new NullPointerException("Null dayLabel");
    }
    this.dayLabel = dayLabel;
  }

  @Override
  final String highTemp() {
    return highTemp;
  }

  @Override
  final String lowTemp() {
    return lowTemp;
  }

  @Override
  final int conditionIcon() {
    return conditionIcon;
  }

  @Override
  final String dayLabel() {
    return dayLabel;
  }

  @Override
  public final String toString() {
    return "DailyForecast{"
        + "highTemp=" + highTemp
        + ", lowTemp=" + lowTemp
        + ", conditionIcon=" + conditionIcon
        + ", dayLabel=" + dayLabel
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Fields are compared positionally, so a forecast whose high and low values are swapped is not
    // equal to the original.
    if (o instanceof WeatherActivityController.WeatherData.DailyForecast) {
      WeatherActivityController.WeatherData.DailyForecast that = (WeatherActivityController.WeatherData.DailyForecast) o;
      return (this.highTemp.equals(that.highTemp()))
          && (this.lowTemp.equals(that.lowTemp()))
          && (this.conditionIcon == that.conditionIcon())
          && (this.dayLabel.equals(that.dayLabel()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.highTemp.hashCode();
    h *= 1000003;
    h ^= this.lowTemp.hashCode();
    h *= 1000003;
    h ^= this.conditionIcon;
    h *= 1000003;
    h ^= this.dayLabel.hashCode();
    return h;
  }

}
