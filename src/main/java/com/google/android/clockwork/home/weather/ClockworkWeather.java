/*
 * Public type of an immutable weather snapshot; create delegates to AutoValue_ClockworkWeather,
 * which rejects a null weather but allows a null location.
 */
package com.google.android.clockwork.home.weather;

import com.google.wireless.android.clockwork.nano.WeatherProtos$ClockworkWeatherResponse;
import com.google.wireless.android.clockwork.nano.WeatherProtos$Location;

public abstract class ClockworkWeather {

    public static ClockworkWeather create(
            WeatherProtos$ClockworkWeatherResponse weather, WeatherProtos$Location location, long timestamp) {
        return new AutoValue_ClockworkWeather(weather, location, timestamp);
    }

    public abstract WeatherProtos$ClockworkWeatherResponse weather();

    public abstract WeatherProtos$Location location();

    public abstract long timestamp();

}
