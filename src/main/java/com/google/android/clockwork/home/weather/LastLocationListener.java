package com.google.android.clockwork.home.weather;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Collections;

/**
 * Answers the last-known-location lookup that starts a weather fetch. A known location is handed
 * to the fetch at once; no location, or a failed lookup, asks for a fresh fix instead.
 */
final class LastLocationListener implements OnSuccessListener, OnFailureListener {
  private final NetworkRequestHandler handler;
  private final WeatherClient client;

  LastLocationListener(NetworkRequestHandler handler, WeatherClient client) {
    this.handler = handler;
    this.client = client;
  }

  @Override
  public final void onSuccess(Object result) {
    if (result == null) {
      NetworkRequestHandler.requestLocationAndFetchWeather(handler, client);
      return;
    }
    new LocationResultCallback(handler)
        .onLocationResult(LocationResult.create(Collections.singletonList((Location) result)));
  }

  @Override
  public final void onFailure(Exception e) {
    NetworkRequestHandler.requestLocationAndFetchWeather(handler, client);
  }
}
