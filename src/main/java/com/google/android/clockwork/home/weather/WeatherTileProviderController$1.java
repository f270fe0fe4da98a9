/*
 * Handles the result of a weather fetch for the tile. On success it stores the weather, and on
 * failure it records an error code in the controller's weather store. In both cases it then asks
 * the controller's update requester to refresh all tiles.
 */
package com.google.android.clockwork.home.weather;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.concurrent.Future;

/** Callback which receives weather info for a location. */
final class WeatherTileProviderController$1 extends AbstractCwFutureListener {
  private final WeatherTileProviderController controller;

  WeatherTileProviderController$1(
      WeatherTileProviderController controller, String logTag, Future future) {
    super(logTag, future);
    this.controller = controller;
  }

  @Override
  public final void onFailure(Throwable t) {
    // Unwraps one layer, so a LocationNotAvailableException wrapped in UncheckedExecutionException
    // still gets error code 1 rather than 2.
    if (t instanceof UncheckedExecutionException) {
      t = t.getCause();
    }

    if (t instanceof LocationNotAvailableException) {
      CalendarFilter.logW("WeatherTileProCtr",
          "Weather tile callback received LocationNotAvailableException");
      controller.weatherStore.recordError(1);
    } else {
      CalendarFilter.logW("WeatherTileProCtr", "Weather tile callback received failure.");
      controller.weatherStore.recordError(2);
    }

    controller.updateRequester.requestUpdateAll();
  }

  @Override
  public final void onSuccess(Object result) {
    ClockworkWeather weather = (ClockworkWeather) result;
    // A null result keeps the previously stored weather, but the update request below still runs.
    if (weather != null) {
      controller.weatherStore.setLatestWeather(weather);
    }
    controller.updateRequester.requestUpdateAll();
  }
}
