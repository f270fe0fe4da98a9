/*
 * Immutable value holder for current conditions: temperature, wind speed and precipitation as
 * strings plus an int condition icon. The constructor rejects null for each of the three strings,
 * which is what lets equals and hashCode call their methods without guards; the int icon needs no
 * check.
 */
package com.google.android.clockwork.home.weather;

final class AutoValue_WeatherActivityController_WeatherData_CurrentWeather extends WeatherActivityController.WeatherData.CurrentWeather {

  private final String temperature;
  private final int conditionIcon;
  private final String windSpeed;
  private final String precipitation;

  AutoValue_WeatherActivityController_WeatherData_CurrentWeather(
      String temperature,
      int conditionIcon,
      String windSpeed,
      String precipitation) {
    // Checks run in parameter order, so when several strings are null the message names the first,
    // e.g. a null temperature and windSpeed reports "Null temperature".
    if (temperature == null) {
      throw new NullPointerException("Null temperature");
    }
    this.temperature = temperature;
    this.conditionIcon = conditionIcon;
    if (windSpeed == null) {
      throw new NullPointerException("Null windSpeed");
    }
    this.windSpeed = windSpeed;
    if (precipitation == null) {
      throw new NullPointerException("Null precipitation");
    }
    this.precipitation = precipitation;
  }

  @Override
  final String temperature() {
    return temperature;
  }

  @Override
  final int conditionIcon() {
    return conditionIcon;
  }

  @Override
  final String windSpeed() {
    return windSpeed;
  }

  @Override
  final String precipitation() {
    return precipitation;
  }

  @Override
  public final String toString() {
    return "CurrentWeather{"
        + "temperature=" + temperature
        + ", conditionIcon=" + conditionIcon
        + ", windSpeed=" + windSpeed
        + ", precipitation=" + precipitation
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CurrentWeather through its accessors, so two different implementations with
    // equal fields compare equal.
    if (o instanceof WeatherActivityController.WeatherData.CurrentWeather) {
      WeatherActivityController.WeatherData.CurrentWeather that = (WeatherActivityController.WeatherData.CurrentWeather) o;
      return (this.temperature.equals(that.temperature()))
          && (this.conditionIcon == that.conditionIcon())
          && (this.windSpeed.equals(that.windSpeed()))
          && (this.precipitation.equals(that.precipitation()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.temperature.hashCode();
    h *= 1000003;
    // The icon int is mixed in directly as its own hash.
    h ^= this.conditionIcon;
    h *= 1000003;
    h ^= this.windSpeed.hashCode();
    h *= 1000003;
    h ^= this.precipitation.hashCode();
    return h;
  }

}
