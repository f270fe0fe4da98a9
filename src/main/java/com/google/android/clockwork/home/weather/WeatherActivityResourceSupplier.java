/*
 * Formats temperatures for display, converting Fahrenheit input to whole Celsius degrees when
 * WeatherUtil guesses the locale uses metric units, then inserting the integer into the
 * degrees_symbol string.
 */
package com.google.android.clockwork.home.weather;

import android.content.Context;

import com.google.android.wearable.app.R;

import java.util.Locale;

public final class WeatherActivityResourceSupplier {
    public final Context context;
    public final Locale locale;

    public final String getTemperatureWithoutUnitSymbol(int temperatureInFahrenheit) {
        int temperature;
        if (WeatherUtil.guessShouldUseMetricUnits(this.locale)) {
            // (t - 32) * 5 is integer math before dividing by 9.0 and rounding: 50 gives 90 / 9.0
            // = 10.0, so 10, and 33 gives 5 / 9.0 ≈ 0.56, rounded to 1.
            temperature = (int) Math.round((temperatureInFahrenheit - 32) * 5 / 9.0);
        } else {
            temperature = temperatureInFahrenheit;
        }
        return context.getString(R.string.degrees_symbol, new Object[]{Integer.valueOf(temperature)});
    }

    public WeatherActivityResourceSupplier(Context context, Locale locale) {
        this.context = context;
        this.locale = locale;
    }
}
