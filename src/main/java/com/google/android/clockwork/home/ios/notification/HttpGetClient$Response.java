package com.google.android.clockwork.home.ios.notification;

/** The result of a GET request. */
public final class HttpGetClient$Response {
  /**
   * Whole body read into memory. It is set only for HTTP 200 responses.
   */
  public byte[] responseData;
  /** Epoch time in seconds when the cache data will expire, or 0 if uncachable. */
  public long epochExpirationTimeSeconds;
  /** The URL string of the request. */
  public String url;
}
