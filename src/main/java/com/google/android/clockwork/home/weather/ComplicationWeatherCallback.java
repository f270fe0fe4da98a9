/*
 * Handles the result of a weather load future by updating shared state on the controller. A
 * non-null result is saved to the controller's weather store. A failure is recorded there as error
 * code 1 when its cause is LocationNotAvailableException and as 2 otherwise. Both of those paths
 * then ask the update requester to refresh all complications.
 */
package com.google.android.clockwork.home.weather;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.concurrent.Future;

/** Stores loaded weather data or the error, then asks all complications to update. */
final class ComplicationWeatherCallback extends AbstractCwFutureListener {

    private final WeatherProviderController controller;

    ComplicationWeatherCallback(
            WeatherProviderController controller,
            String callbackLabel,
            Future calendarFuture) {
        super(callbackLabel, calendarFuture);
        this.controller = controller;
    }

    @Override
    public final void onSuccess(Object result) {
        // A null result is ignored entirely: nothing is stored and no update is requested, so
        // complications keep whatever the store already held.
        ClockworkWeather weather = (ClockworkWeather) result;
        if (weather != null) {
            controller.weatherStore.setLatestWeather(weather);
            controller.updateRequester.requestUpdateAll();
        }
    }

    @Override
    public final void onFailure(Throwable thrown) {
        Throwable cause = thrown;
        // A cause wrapped in UncheckedExecutionException is unwrapped one level, so the location
        // check below sees the underlying exception.
        if (cause instanceof UncheckedExecutionException) {
            cause = cause.getCause();
        }
        if (cause instanceof LocationNotAvailableException) {
            CalendarFilter.logW(
                    "WeatherController",
                    "ComplicationWeatherCallback received LocationNotAvailableException");

            // Update the error type.
            controller.weatherStore.recordError(1);
        } else {
            CalendarFilter.logW("WeatherController",
                    "ComplicationWeatherCallback received failure.");

            // Update the error type.
            controller.weatherStore.recordError(2);
        }
        controller.updateRequester.requestUpdateAll();
    }
}
