/*
 * Coordinates weather requests on the main looper: callers post futures, the requests share the
 * current fetch, and every waiting future is settled when the fetch reports back. Message 1 queues
 * a caller's future. If no fetch is running, or the running one is older than one minute, it also
 * starts a new fetch from the last known location on the client's background executor. Messages 2,
 * 3 and 4 deliver a result, an error or a location timeout; each settles the queued futures,
 * clears the list and resets the busy flag. requestLocationAndFetchWeather instead asks for fresh
 * location updates, whose callback posts the same result messages.
 */
package com.google.android.clockwork.home.weather;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class NetworkRequestHandler extends Handler {

  /**
   * Update interval and lifetime for the fresh location request: 1000 ms and 5000 ms.
   */
  static final long LOCATION_REQUEST_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1);
  static final long LOCATION_REQUEST_EXPIRATION_DURATION_MS = TimeUnit.SECONDS.toMillis(5);

  /**
   * After 60000 ms, a fetch still marked as running is treated as stale, and a new request may
   * start another.
   */
  private static final long WEATHER_REQUEST_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(1);

  /**
   * Held weakly so the handler does not keep the client alive; once the client is collected, every
   * message is dropped and queued futures stay pending.
   */
  public final WeakReference weatherClientImpl;
  /**
   * Read and written only in handleMessage, which runs on the main looper, so this flag and the
   * listener list need no locking.
   */
  private boolean isFetchingWeather;
  private long lastRequestTimeMs;
  /**
   * Futures of every caller waiting on the current fetch; a result or error fans out to all of
   * them, then the list is emptied.
   */
  private final List<SettableFuture> futureWeatherListeners = new ArrayList<>();

  NetworkRequestHandler(WeakReference weatherClientImpl) {
    super(Looper.getMainLooper());
    this.weatherClientImpl = weatherClientImpl;
  }

  @Override
  public final void handleMessage(Message message) {
    WeatherClient client = (WeatherClient) weatherClientImpl.get();
    if (client == null) {
      return;
    }
    switch (message.what) {
      case 1:
        CalendarFilter.logDOrNotUser("WeatherClientImpl",
                                                  "Requests weather from network isFetchingWeather: %b lastRequestTimeMs: %d",
                Boolean.valueOf(isFetchingWeather), Long.valueOf(lastRequestTimeMs));
        futureWeatherListeners.add((SettableFuture) message.obj);
        // Example: a fetch started at t=0 makes a request at t=30000 only join the list, while a
        // request at t=61000 starts another fetch even if the first has not reported.
        if (!isFetchingWeather ||
            System.currentTimeMillis() - lastRequestTimeMs > WEATHER_REQUEST_TIMEOUT_MS) {
          lastRequestTimeMs = System.currentTimeMillis();
          CalendarFilter.logDOrNotUser("WeatherClientImpl",
                                                    "requestTimeMs = %d current: %d",
                  Long.valueOf(lastRequestTimeMs), Long.valueOf(System.currentTimeMillis()));
          isFetchingWeather = true;
          if (client != null) {
            WeatherClient weatherClient = client;
            // The location lookup starts off the main thread; LastLocationListener receives this
            // handler so that its outcome can come back as a message.
            weatherClient.backgroundExecutor.execute(new AbstractCwRunnable("WeatherClientImpl") {

              @Override
              public final void run() {
                WeatherClient weatherClient2 = client;
                LastLocationListener listener = new LastLocationListener(NetworkRequestHandler.this, weatherClient2);
                client.fusedLocationClient.getLastLocation()
                  .addOnSuccessListener(listener)
                  .addOnFailureListener(listener);
              }
            });
          }
        }
        break;

      case 2:
        String resultString = String.valueOf(message.obj);
        CalendarFilter.logDOrNotUser("WeatherClientImpl",
               new StringBuilder(String.valueOf(resultString).length() + 27).append("Weather result is returned ").append(resultString).toString());
        ClockworkWeather weather = (ClockworkWeather) message.obj;
        for (SettableFuture future : futureWeatherListeners) {
          // Cancelled futures are skipped, since setting them has no effect.
          if (!future.isCancelled()) {
            future.set(weather);
          }
        }
        futureWeatherListeners.clear();
        // Clearing the flag lets the next message 1 start a fetch immediately.
        isFetchingWeather = false;
        break;

      case 3:
        String err = String.valueOf(((Throwable) message.obj).getMessage());
        CalendarFilter.logDOrNotUser("WeatherClientImpl",
                String.valueOf(err).length() != 0 ? "An error occurred when retrieved the weather, error: ".concat(err) : new String("An error occurred when retrieved the weather, error: "));
        setException((Throwable) message.obj);
        futureWeatherListeners.clear();
        isFetchingWeather = false;
        break;

      case 4:
        CalendarFilter.logDOrNotUser("WeatherClientImpl",
                "Location request timeout");
        ((ListenableFuture) message.obj).cancel(true);
        setException(new LocationNotAvailableException("Location request timeout"));
        futureWeatherListeners.clear();
        isFetchingWeather = false;
        break;

      default:
        int what = message.what;
        CalendarFilter.logDOrNotUser("WeatherClientImpl",
               new StringBuilder(37).append("Can't handle this message ").append(what).toString());
        break;
    }
  }

  /**
   * Fails every queued future that is not cancelled, using the same Throwable; clearing the list
   * is left to the caller.
   */
  private final void setException(Throwable throwable) {
    for (SettableFuture future : futureWeatherListeners) {
      if (!future.isCancelled()) {
        future.setException(throwable);
      }
    }
  }

  /**
   * Requests a fresh location on the main looper; the weather is fetched once the location arrives.
   */
  static void requestLocationAndFetchWeather(NetworkRequestHandler handler, WeatherClient client) {
    CalendarFilter.logDOrNotUser("WeatherClientImpl", "Requests new location and fetch weather");
    if (client != null) {
      LocationRequest locationRequest = new LocationRequest();
      locationRequest.priority = 102;
      locationRequest.setInterval(LOCATION_REQUEST_INTERVAL_MS);
      long expirationDurationMs = LOCATION_REQUEST_EXPIRATION_DURATION_MS;
      // Expiry example: with elapsedRealtime at 120000, the request expires at 125000 on the
      // elapsed-realtime clock. The sum saturates at Long.MAX_VALUE, and a negative result becomes
      // 0.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // Expiration time, clamped so that the sum does not overflow
      if (expirationDurationMs > Long.MAX_VALUE - elapsedRealtime) {
        locationRequest.expireAt = Long.MAX_VALUE;
      } else {
        locationRequest.expireAt = expirationDurationMs + elapsedRealtime;
      }
      if (locationRequest.expireAt < 0L) {
        locationRequest.expireAt = 0L;
      }
      LocationResultCallback callback = new LocationResultCallback(handler);
      FusedLocationProviderClient api = client.fusedLocationClient;
      Looper looper = Looper.getMainLooper();
      // Falls back to the calling thread's looper only when the main looper is null, which
      // requires that thread to have called Looper.prepare().
      if (looper == null) {
        Preconditions.checkState(Looper.myLooper() != null,
                "Can't create handler inside thread that has not called Looper.prepare()");
        looper = Looper.myLooper();
      }
      // Each update reaches the LocationResultCallback on the chosen looper, and that callback
      // posts result or error messages to the handler.
      api.requestLocationUpdates(locationRequest, callback, looper);
    }
  }
}
