/*
 * Performs one blocking HTTPS fetch of weather for a prepared request and reports the outcome
 * through a SettableFuture supplied by the caller. run calls getWeatherFromNetwork. That method
 * builds the URL with WeatherFetcher, downloads the body, parses it as a ClockworkWeatherResponse,
 * and wraps it with the request location and the injected clock's time. Connection and read
 * failures surface as NetworkNotAvailableException. An empty or unparsable body comes back as
 * null, which run turns into a generic failure on the future.
 */
package com.google.android.clockwork.home.weather;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.libraries.clock.Clock;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import com.google.wireless.android.clockwork.nano.WeatherProtos$ClockworkWeatherRequest;

import com.google.wireless.android.clockwork.nano.WeatherProtos$ClockworkWeatherResponse;

/**
 * Runnable that will be used to fetch weather from the network
 */
final class FetchWeatherRunnable extends AbstractCwRunnable {
  /**
   * Serialized into the URL, and reused for its location when the result is built.
   */
  private final WeatherProtos$ClockworkWeatherRequest weatherRequest;
  /**
   * Completed by run with either the parsed weather or an exception; listeners are attached by
   * whoever created it.
   */
  private final SettableFuture weatherFuture;
  private final Clock clock;

  FetchWeatherRunnable(WeatherProtos$ClockworkWeatherRequest weatherRequest, SettableFuture weatherFuture,
                       Clock clock) {
    super("FetchWeatherRunnable");
    this.weatherRequest = weatherRequest;
    this.weatherFuture = weatherFuture;
    this.clock = clock;
  }

  @Override
  public final void run() {
    // Both handled outcomes of getWeatherFromNetwork complete the future: null becomes a generic
    // Throwable, and a NetworkNotAvailableException is passed on unchanged.
    try {
      ClockworkWeather weatherResponse = getWeatherFromNetwork();
      if (weatherResponse == null) {
        weatherFuture.setException(new Throwable("Failed to fetch the weather data"));
      } else {
        weatherFuture.set(weatherResponse);
      }
    } catch (NetworkNotAvailableException e) {
      weatherFuture.setException(e);
    }
  }


  /**
   * Returns the parsed weather, or null when the server sends an empty body or bytes that do not
   * parse; an IOException is rethrown as NetworkNotAvailableException.
   */
  private final ClockworkWeather getWeatherFromNetwork()
      throws NetworkNotAvailableException {
        HttpURLConnection httpUrlConnection = null;
        try {
          String weatherRequestUrl = WeatherFetcher.buildWeatherRequestUrl(weatherRequest);
          httpUrlConnection = (HttpURLConnection) new URL(weatherRequestUrl).openConnection();
          // Limits waits to 5000 ms for connecting and 10000 ms per read, so a stalled server ends
          // in an IOException instead of holding the executor thread.
          httpUrlConnection.setConnectTimeout(WeatherFetcher.CONNECTION_TIMEOUT_MS);
          httpUrlConnection.setReadTimeout(WeatherFetcher.READ_TIMEOUT_MS);
          httpUrlConnection.setDoInput(true);
          httpUrlConnection.connect();

          BufferedInputStream bufferedInputStream = new BufferedInputStream(httpUrlConnection.getInputStream());

          // Any status other than 200 is reported as a network failure, and the body is not
          // copied.
          if (httpUrlConnection.getResponseCode() != 200) {
            int responseCode = httpUrlConnection.getResponseCode();
            Log.w("WeatherFetcher", new StringBuilder(49).append("Failed to download the response, HTTP ").append(responseCode).toString());
            throw new NetworkNotAvailableException(new StringBuilder(49).append("Failed to download the response, HTTP ").append(httpUrlConnection.getResponseCode()).toString());
          }

          ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
          // Reads the whole body into memory, because the proto parser needs the complete byte
          // array.
          ByteStreams.copy(bufferedInputStream, byteArrayOutputStream);

          if (byteArrayOutputStream.size() == 0) {
            Log.w("WeatherFetcher", "Empty response from weather server.");
            return null;
          }
          try {
            WeatherProtos$ClockworkWeatherResponse weatherResponse = WeatherProtos$ClockworkWeatherResponse.parseFrom(byteArrayOutputStream.toByteArray());
            // The fetch time comes from the injected clock, and the request's location is
            // attached to the result.
            ClockworkWeather weatherResponse2 = ClockworkWeather.create(weatherResponse, this.weatherRequest.location,
                                                                            clock.currentTimeMillis());
            return weatherResponse2;

          } catch (InvalidProtocolBufferNanoException e) {
            String message = String.valueOf(e.getMessage());
            // A parse error is logged and reported as null, so run reports a generic fetch failure
            // rather than a network error.
            Log.w("WeatherFetcher", message.length() != 0 ? "Invalid response ".concat(message) : new String("Invalid response "));
            return null;
          }

        } catch (IOException e) {
          // IOException covers connect, read and timeout failures; its message is logged and
          // carried into the rethrown exception.
          String message = String.valueOf(e.getMessage());
          Log.w("WeatherFetcher", message.length() != 0 ? "HTTP request error : ".concat(message) : new String("HTTP request error : "));
          String message2 = String.valueOf(e.getMessage());
          throw new NetworkNotAvailableException(message2.length() != 0 ? "Http request error : ".concat(message2) : new String("Http request error : "));
        } finally {
          // Runs on every exit, including the null returns and thrown exceptions, so an opened
          // connection is released however the fetch ends.
          if (httpUrlConnection != null) {
            httpUrlConnection.disconnect();
          }
        }
      }

}
