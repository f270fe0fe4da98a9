/*
 * Holds the clock and executor that FetchWeatherRunnable uses, and encodes a weather request into
 * the query of the fetch URL.
 */
package com.google.android.clockwork.home.weather;

import com.google.android.libraries.clock.Clock;
import com.google.common.io.BaseEncoding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import com.google.wireless.android.clockwork.nano.WeatherProtos$ClockworkWeatherRequest;

/**
 * Fetches weather from the network given {@link WeatherProtos$ClockworkWeatherRequest}
 */
final class WeatherFetcher {
  public final Clock clock;
  public final ExecutorService executor;

  /**
   * Timeouts applied to the HTTP connection: 5000 ms to connect and 10000 ms per read.
   */
  public static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(5);
  public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

  WeatherFetcher(Clock clock, ExecutorService executor) {
    this.clock = clock;
    this.executor = executor;
  }

  static String buildWeatherRequestUrl(WeatherProtos$ClockworkWeatherRequest weatherRequest) {
    BaseEncoding baseEncoding = BaseEncoding.base64Url();
    // The request proto is serialized and base64url-encoded so it fits in the q parameter; for
    // example, 3 bytes become 4 characters with no '+' or '/'.
    byte[] seriaWeatherRequest = WeatherProtos$ClockworkWeatherRequest.toByteArray(weatherRequest);
    return String.format("https://www.google.com/clockwork/weather?q=%s", baseEncoding.encode(
        seriaWeatherRequest, 0, seriaWeatherRequest.length));
  }
}
