/*
 * Receives fused location updates and turns the newest fix into a weather fetch, whose result is
 * posted back to NetworkRequestHandler as a Message. With a location, it builds a
 * ClockworkWeatherRequest asking for current state, attributions, hourly and daily forecasts. It
 * then submits a FetchWeatherRunnable to the WeatherFetcher executor and listens for the result on
 * the client's background executor. Success is posted as message 2 carrying the ClockworkWeather,
 * and failure as message 3 carrying the Throwable. An empty location result is posted at once as
 * message 3 with a LocationNotAvailableException.
 */
package com.google.android.clockwork.home.weather;

import android.location.Location;
import android.os.Message;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.libraries.stitch.binder.BinderProvider;
import com.google.common.util.concurrent.SettableFuture;

import com.google.common.base.Preconditions;

import com.google.wireless.android.clockwork.nano.WeatherProtos$ClockworkWeatherRequest;

import com.google.wireless.android.clockwork.nano.WeatherProtos$Location;

final class LocationResultCallback extends LocationCallback {
  /**
   * Target for every outcome message; it also holds the weak reference used to reach the client.
   */
  private final NetworkRequestHandler requestHandler;

  LocationResultCallback(NetworkRequestHandler requestHandler) {
    this.requestHandler = requestHandler;
  }

  @Override
  public final void onLocationResult(LocationResult locationResult) {
    Location location = null;
    // Takes the last entry of the list: with three locations, index 2 is used. An empty list
    // leaves location null and goes to the error branch.
    if (locationResult.getLocations().size() != 0) {
      location = (Location) locationResult.getLocations().get(locationResult.getLocations().size() - 1);
    }
    if (location != null) {
      CalendarFilter.logDOrNotUser("WeatherClientImpl",
                                                "Fresh location fetched.");
      final NetworkRequestHandler handler = requestHandler;

      WeatherProtos$ClockworkWeatherRequest weatherRequest =
        new WeatherProtos$ClockworkWeatherRequest();
      weatherRequest.location = new WeatherProtos$Location();
      // Latitude and longitude are narrowed from double to float to fit the request fields.
      weatherRequest.location.latitude = (float) location.getLatitude();
      weatherRequest.location.longtitude = (float) location.getLongitude();
      weatherRequest.requestCurrentWeatherState = true;
      weatherRequest.requestAttributions = true;
      weatherRequest.requestHourlyForecast = true;
      weatherRequest.requestDailyForecast = true;
      SettableFuture settableFuture = SettableFuture.create();
      CalendarFilter.logDOrNotUser("WeatherClientImpl",
                                                "Retrieves weather from network");
      // The client is held weakly; if it has already been collected, no fetch is started and no
      // message is sent.
      WeatherClient weatherClient = (WeatherClient) handler.weatherClientImpl.get();
      if (weatherClient != null) {
        WeatherFetcher weatherFetcher = weatherClient.fetcher;
        SettableFuture newFuture = SettableFuture.create();
        Preconditions.checkNotNull(weatherFetcher.executor.submit(new FetchWeatherRunnable(weatherRequest,
                newFuture, weatherFetcher.clock)));
        // settableFuture mirrors newFuture, which FetchWeatherRunnable completes on the fetcher's
        // executor thread.
        settableFuture.setFuture(newFuture);
        settableFuture.addListener(new AbstractCwFutureListener("WeatherClientImpl", settableFuture) {

          @Override
          public final void onFailure(Throwable t) {
            String failure = String.valueOf(t);
            CalendarFilter.logDOrNotUser("WeatherClientImpl",
                   new StringBuilder(24 + String.valueOf(failure).length()).append("Weather request failed. ").append(failure).toString());
            // Message 3 is the handler's error path; it fails every waiting future and ends the
            // current fetch.
            Message errorMsg = handler.obtainMessage(3);
            errorMsg.obj = t;
            errorMsg.sendToTarget();
          }

          @Override
          public final void onSuccess(Object obj) {
            ClockworkWeather weatherResponse = (ClockworkWeather) obj;
            String response = String.valueOf(weatherResponse);
            CalendarFilter.logDOrNotUser("WeatherClientImpl",
                   new StringBuilder(27 + String.valueOf(response).length()).append("Weather response received: ").append(response).toString());
            // Message 2 hands the weather to the handler, which completes the waiting futures on
            // the main looper.
            Message rspMsg = handler.obtainMessage(2);
            rspMsg.obj = weatherResponse;
            rspMsg.sendToTarget();
          }
        }, weatherClient.backgroundExecutor);
      }
    } else {
      NetworkRequestHandler handler = requestHandler;
      LocationNotAvailableException locationNotAvailableException = new LocationNotAvailableException("Location request timed out");
      Message errorMsg = handler.obtainMessage(3);
      errorMsg.obj = locationNotAvailableException;
      errorMsg.sendToTarget();
    }
  }

}
