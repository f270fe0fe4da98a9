/*
 * Immutable value holder for what the weather screen shows: a city name, the current conditions,
 * lists of daily forecasts and provider domains, and an update time in milliseconds. The
 * constructor checks nothing, yet equals and hashCode call methods on currentWeather and both
 * lists directly, so only cityName may be null without those methods throwing. The lists are
 * stored as passed in, so later changes to them show up in this object's equality and hash.
 */
package com.google.android.clockwork.home.weather;

import java.util.List;

final class AutoValue_WeatherActivityController_WeatherData extends WeatherActivityController.WeatherData {

  private final String cityName;
  private final WeatherActivityController.WeatherData.CurrentWeather currentWeather;
  /**
   * Raw List; equality and hashing rely on the elements' own equals and hashCode.
   */
  private final List dailyForecasts;
  private final List providerDomains;
  private final long updateTimeMs;

  AutoValue_WeatherActivityController_WeatherData(
    String cityName,
      WeatherActivityController.WeatherData.CurrentWeather currentWeather,
      List dailyForecasts,
      List providerDomains,
      long updateTimeMs) {
    this.cityName = cityName;
    this.currentWeather = currentWeather;
    this.dailyForecasts = dailyForecasts;
    this.providerDomains = providerDomains;
    this.updateTimeMs = updateTimeMs;
  }

  @Override
  final String cityName() {
    return cityName;
  }

  @Override
  final WeatherActivityController.WeatherData.CurrentWeather currentWeather() {
    return currentWeather;
  }

  @Override
  final List dailyForecasts() {
    return dailyForecasts;
  }

  @Override
  final List providerDomains() {
    return providerDomains;
  }

  @Override
  final long updateTimeMs() {
    return updateTimeMs;
  }

  @Override
  public final String toString() {
    return "WeatherData{"
        + "cityName=" + cityName
        + ", currentWeather=" + currentWeather
        + ", dailyForecasts=" + dailyForecasts
        + ", providerDomains=" + providerDomains
        + ", updateTimeMs=" + updateTimeMs
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeatherActivityController.WeatherData) {
      WeatherActivityController.WeatherData that = (WeatherActivityController.WeatherData) o;
      // Compares against any WeatherData through its accessors; cityName is the only null-tolerant
      // field, and list equality is order-sensitive under the List contract, so the same forecasts
      // in a different order are not equal.
      return (this.cityName == null ? that.cityName() == null : this.cityName.equals(that.cityName()))
          && (this.currentWeather.equals(that.currentWeather()))
          && (this.dailyForecasts.equals(that.dailyForecasts()))
          && (this.providerDomains.equals(that.providerDomains()))
          && (this.updateTimeMs == that.updateTimeMs());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (this.cityName == null) ? 0 : this.cityName.hashCode();
    h *= 1000003;
    h ^= this.currentWeather.hashCode();
    h *= 1000003;
    h ^= this.dailyForecasts.hashCode();
    h *= 1000003;
    h ^= this.providerDomains.hashCode();
    h *= 1000003;
    // High 32 bits xored with the low 32 bits of updateTimeMs, then truncated to int.
    h ^= (int) ((this.updateTimeMs >>> 32) ^ this.updateTimeMs);
    return h;
  }

}
