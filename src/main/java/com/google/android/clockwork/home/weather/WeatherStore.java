/*
 * Persists the latest weather response, its update time, an optional location and the last error
 * in a private SharedPreferences file. setLatestWeather serializes the response proto to unpadded,
 * unwrapped Base64, and getLatestWeather reverses it with the same flags. The location is rebuilt
 * on read only when both coordinates are present. Error time and code are kept under separate
 * keys, so recording an error leaves earlier weather data in place.
 */
package com.google.android.clockwork.home.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.libraries.clock.Clock;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.wireless.android.clockwork.nano.WeatherProtos$ClockworkWeatherResponse;
import com.google.wireless.android.clockwork.nano.WeatherProtos$Location;

/**
 * Wrapper class for persistent storage of weather data. Encapsulates reading
 * and writing of SharedPreferences objects.
 */
public final class WeatherStore {
    /* SharedPreferences keys. */
    private static final String LOCATION_LATITUDE_PREF = "location_latitude";
    private static final String LOCATION_LONGITUDE_PREF = "location_longitude";

    /** The latest weather data, as a Base64-encoded proto. */
    private static final String WEATHER_DATA_PREF = "latest_weather_data";
    /**
     * Written in the same edit as the weather data so the two stay paired; read back as 0 when
     * missing.
     */
    private static final String UPDATE_TIME_PREF = "last_update_time";

    /** Time the last error occurred. */
    private static final String ERROR_TIME_PREF = "error_time";

    /** Type of the last error. */
    private static final String ERROR_TYPE_PREF = "error_type";

    private final SharedPreferences preferences;
    private final Clock clock;

    /**
     * Always opens the file named weather_provider in private mode.
     */
    public WeatherStore(Context androidContext, Clock clock) {
        preferences = androidContext.getSharedPreferences(
                "weather_provider",
                Context.MODE_PRIVATE);
        this.clock = clock;
    }

    public final void setLatestWeather(ClockworkWeather clockworkWeather) {
        String weatherDataString = Base64.encodeToString(
                WeatherProtos$ClockworkWeatherResponse.toByteArray(clockworkWeather.weather()),
                Base64.NO_PADDING | Base64.NO_WRAP);
        // Nothing is written when the encoding is empty, leaving earlier weather and its time
        // untouched.
        if (weatherDataString.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(WEATHER_DATA_PREF, weatherDataString)
                .putLong(UPDATE_TIME_PREF, System.currentTimeMillis());
        // Without a location, the old coordinates are removed so they never pair with the new
        // weather.
        if (clockworkWeather.location() != null) {
            editor.putFloat(LOCATION_LATITUDE_PREF, clockworkWeather.location().latitude)
                    .putFloat(LOCATION_LONGITUDE_PREF, clockworkWeather.location().longtitude);
        } else {
            editor
                .remove(LOCATION_LATITUDE_PREF)
                .remove(LOCATION_LONGITUDE_PREF);
        }
        // apply() writes to disk asynchronously, but reads through this preferences object see the
        // new values at once.
        editor.apply();
    }

    public final ClockworkWeather getLatestWeather() {
        String weatherDataString = preferences.getString(WEATHER_DATA_PREF, "");
        long updateTime = preferences.getLong(UPDATE_TIME_PREF, 0);
        WeatherProtos$Location location = null;
        // Both keys must exist; a lone coordinate yields a null location.
        if (preferences.contains(LOCATION_LATITUDE_PREF)
                && preferences.contains(LOCATION_LONGITUDE_PREF)) {
            location = new WeatherProtos$Location();
            location.latitude = preferences.getFloat(LOCATION_LATITUDE_PREF, 0f);
            location.longtitude = preferences.getFloat(LOCATION_LONGITUDE_PREF, 0f);
        }

        CalendarFilter.logDOrNotUser(
                "WeatherProviderPrefs", "weatherDataString = [%s]", weatherDataString);
        CalendarFilter.logDOrNotUser("WeatherProviderPrefs", "lastUpdateTime = [%d]", updateTime);

        ClockworkWeather clockworkWeather = null;
        // Missing data returns null without parsing, and a proto parse failure also returns null
        // after logging.
        if (!weatherDataString.isEmpty()) {
            try {
                clockworkWeather = ClockworkWeather.create(
                        WeatherProtos$ClockworkWeatherResponse.parseFrom(
                                Base64.decode(weatherDataString, Base64.NO_PADDING | Base64.NO_WRAP)),
                        location,
                        updateTime);
            } catch (InvalidProtocolBufferNanoException e) {
                // We couldn't parse the proto
                CalendarFilter.logW(
                        "WeatherProviderPrefs",
                        "Invalid ClockworkWeatherResponse protocol buffer exception");
                e.printStackTrace();
            }
        }
        return clockworkWeather;
    }

    /** Saves the exception information from the last attempted update. */
    public final void recordError(int error) {
        // The time comes from the system clock when recording; the code is stored as given, with
        // no check against known values.
        preferences
                .edit()
                .putLong(ERROR_TIME_PREF, System.currentTimeMillis())
                .putInt(ERROR_TYPE_PREF, error)
                .apply();
    }

    /** Returns the time that the last attempted update threw an error, or -1 if none occurred. */
    public final long getLastErrorTime() {
        return preferences.getLong(ERROR_TIME_PREF, -1);
    }

    /** Returns the error code for the last error, or 0 if none was recorded. */
    public final int getLastErrorType() {
        return preferences.getInt(ERROR_TYPE_PREF, 0);
    }
}
