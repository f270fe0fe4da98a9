package com.google.android.clockwork.home.weather;

import com.google.wireless.android.clockwork.nano.WeatherProtos$HourlyForecast;
import com.google.wireless.android.clockwork.nano.WeatherProtos$WeatherState;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Weather-related utility methods. */
public final class WeatherUtil {
  public final WeatherActivityController controller;

  /** Guesses if we should use metric units, by checking if the user has the US locale set. */
  public static boolean guessShouldUseMetricUnits(Locale locale) {
    // Only exactly Locale.US gives false. Any other locale, including null, gives true.
    return !Locale.US.equals(locale);
  }

  /** Returns the current forecast at the specified time. */
  public static WeatherProtos$WeatherState getCurrentForecast(
      WeatherProtos$HourlyForecast forecast, long timeInMillis) {
    if (forecast != null) {
      // startTime is in seconds, with one forecast slot per hour. Example: startTime 1000 and time
      // 8,200,000 ms (8200 s) give (8200 - 1000) / 3600 = 2.
      long forecastHour =
          (TimeUnit.MILLISECONDS.toSeconds(timeInMillis) - forecast.startTime) / 3600L;
      // Division truncates toward zero, so up to 3599 s before startTime still maps to slot 0.
      // Earlier times or hours past the end return null.
      if (forecastHour >= 0 && forecastHour < forecast.forecast.length) {
        return forecast.forecast[(int) forecastHour];
      }
    }
    return null;
  }

  WeatherUtil(WeatherActivityController controller) {
    this.controller = controller;
  }
}
