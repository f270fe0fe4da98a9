/*
 * Maps numeric weather condition codes and Fahrenheit temperatures to display resources for
 * complications. The Android context resolves drawables and strings, and the locale chooses the
 * temperature unit. The icon and string lookups cover the same codes, 1 through 15. Both fall back
 * to a default resource for any other code, including 0. Nothing is cached, so each call creates a
 * new Icon or resolves the string again.
 */
package com.google.android.clockwork.home.weather;

import android.content.Context;
import android.graphics.drawable.Icon;

import com.google.android.wearable.app.R;

import java.util.Locale;

/** Supplies resources such as icons and strings. */
public final class WeatherProviderController$ResourceSupplier {
    /**
     * Serves both Icon.createWithResource and getString, so it must be able to resolve this app's
     * R resources.
     */
    public final Context context;
    /**
     * Read only by getTemperatureWithUnits, through WeatherUtil.guessShouldUseMetricUnits.
     */
    private final Locale locale;

    /**
     * Only codes 1 and 14 depend on isNight; code 8 always gets the sun icon, even at night.
     */
    public final Icon getWeatherConditionIcon(int conditionType, boolean isNight) {
        switch (conditionType) {
            case 1: // clear
                return Icon.createWithResource(
                        context,
                        isNight
                                ? R.drawable.ic_clear_night
                                : R.drawable.ic_sunny);
            case 8: // sunny
                return Icon.createWithResource(context, R.drawable.ic_sunny);
            case 14: // partly cloudy
                return Icon.createWithResource(
                        context,
                        isNight
                                ? R.drawable.ic_partly_cloudy_night
                                : R.drawable.ic_partly_cloudy);
            case 2: // cloudy
                return Icon.createWithResource(context, R.drawable.ic_cloudy);
            case 15: // windy
                return Icon.createWithResource(context, R.drawable.ic_windy);
            // Several codes share an icon through case fall-through, so rain and light rain show
            // the same icon while getWeatherConditionString still names them differently.
            case 6: // rain
            case 12: // light rain
                return Icon.createWithResource(context, R.drawable.ic_showers_rain);
            case 4: // heavy rain
                return Icon.createWithResource(context, R.drawable.ic_heavy_rain);
            case 10: // sleet
                return Icon.createWithResource(context, R.drawable.ic_sleet_hail);
            case 7: // snow
            case 11: // light snow
                return Icon.createWithResource(context, R.drawable.ic_snow_showers);
            case 5: // heavy snow
                return Icon.createWithResource(context, R.drawable.ic_heavy_snow);
            case 3: // fog
            case 13: // mist
                return Icon.createWithResource(context, R.drawable.ic_haze_fog);
            case 9: // thunderstorm
                return Icon.createWithResource(context, R.drawable.ic_strong_storms);
            default:
                return Icon.createWithResource(context, R.drawable.ic_not_available);
        }
    }

    public final String getTemperatureWithUnits(int tempF) {
        if (WeatherUtil.guessShouldUseMetricUnits(locale)) {
            // The integer difference is scaled and divided as a double, then rounded half up: 70°F
            // gives 5*38/9.0 = 21.11, shown as 21; 33°F gives 0.56, shown as 1; -4°F gives exactly
            // -20.
            int scaled = (int) Math.round(5 * (tempF - 32) / 9.0);
            // The rounded value fills the format argument of the Celsius resource; the Fahrenheit
            // branch passes tempF unchanged.
            return context.getString(R.string.celsius_degrees_symbol, scaled);
        } else {
            return context.getString(R.string.fahrenheit_degrees_symbol, tempF);
        }
    }

    /**
     * Covers the same codes as the icon lookup; the order of cases has no effect because each case
     * returns immediately.
     */
    public final String getWeatherConditionString(int conditionId) {
        switch (conditionId) {
            case 8:
                return context.getString(R.string.weather_sunny);
            case 11:
                return context.getString(R.string.weather_light_snow);
            case 12:
                return context.getString(R.string.weather_light_rain);
            case 2:
                return context.getString(R.string.weather_cloudy);
            case 14:
                return context.getString(R.string.weather_partly_cloudy);
            case 10:
                return context.getString(R.string.weather_sleet);
            case 13:
                return context.getString(R.string.weather_mist);
            case 15:
                return context.getString(R.string.weather_windy);
            case 1:
                return context.getString(R.string.weather_clear);
            case 9:
                return context.getString(R.string.weather_thunderstorm);
            case 6:
                return context.getString(R.string.weather_rain);
            case 4:
                return context.getString(R.string.weather_heavy_rain);
            case 7:
                return context.getString(R.string.weather_snow);
            case 5:
                return context.getString(R.string.weather_heavy_snow);
            case 3:
                return context.getString(R.string.weather_fog);
            default:
                return context.getString(R.string.weather_unknown);
        }
    }

    public final String getWeatherUnavailableString() {
        return context.getString(R.string.no_weather_available);
    }

    WeatherProviderController$ResourceSupplier(Context androidContext, Locale locale) {
        this.context = androidContext;
        this.locale = locale;
    }
}
