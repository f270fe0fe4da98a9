/*
 * Immutable value holder pairing a weather response with an optional location and a long
 * timestamp, built through ClockworkWeather.create. The constructor rejects a null weather but
 * accepts a null location, and equals, hashCode and toString treat location as nullable while
 * calling weather's methods directly, so that single null check is what keeps them from throwing.
 */
package com.google.android.clockwork.home.weather;

import com.google.wireless.android.clockwork.nano.WeatherProtos$ClockworkWeatherResponse;
import com.google.wireless.android.clockwork.nano.WeatherProtos$Location;

final class AutoValue_ClockworkWeather extends ClockworkWeather {

  private final WeatherProtos$ClockworkWeatherResponse weather;
  private final WeatherProtos$Location location;
  private final long timestamp;

  AutoValue_ClockworkWeather(
      WeatherProtos$ClockworkWeatherResponse weather,
      WeatherProtos$Location location,
      long timestamp) {
    // Fail fast here because equals and hashCode use weather without a null guard.
    if (weather == null) {
      throw new NullPointerException("Null weather");
    }
    this.weather = weather;
    this.location = location;
    this.timestamp = timestamp;
  }

  @Override
  public final WeatherProtos$ClockworkWeatherResponse weather() {
    return weather;
  }

  @Override
  public final WeatherProtos$Location location() {
    return location;
  }

  @Override
  public final long timestamp() {
    return timestamp;
  }

  @Override
  public final String toString() {
    return "ClockworkWeather{"
        + "weather=" + weather
        + ", location=" + location
        + ", timestamp=" + timestamp
        + "}";
  }

  /**
   * Accepts any ClockworkWeather, not only this class, and compares through its accessors; two
   * null locations count as equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClockworkWeather) {
      ClockworkWeather that = (ClockworkWeather) o;
      return (this.weather.equals(that.weather()))
          && ((this.location == null) ? (that.location() == null) : this.location.equals(that.location()))
          && (this.timestamp == that.timestamp());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.weather.hashCode();
    h *= 1000003;
    h ^= (this.location == null) ? 0 : this.location.hashCode();
    h *= 1000003;
    // Folds the 64-bit timestamp into 32 bits by xoring its high and low halves; for example
    // 4294967297 (2^32 + 1) gives 1 ^ 4294967297 = 4294967296, whose low 32 bits are 0.
    h ^= (int) ((this.timestamp >>> 32) ^ this.timestamp);
    return h;
  }

}
