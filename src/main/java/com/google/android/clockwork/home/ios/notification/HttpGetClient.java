package com.google.android.clockwork.home.ios.notification;

import android.util.Log;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Simple HTTP client for performing GET requests that computes a cache expiration time from the
 * 'Cache-Control', 'Date' and 'Expires' response headers.
 */
public final class HttpGetClient {
  private static final String TAG = "HttpGetClient";

  // HTTP headers which we interpret for caching directives
  private static final String HEADER_CACHE_CONTROL = "Cache-Control";
  private static final String HEADER_DATE = "Date";
  private static final String HEADER_EXPIRES = "Expires";

  // Cache-control headers
  private static final String CACHE_CONTROL_NO_CACHE = "no-cache";
  private static final String CACHE_CONTROL_NO_STORE = "no-store";
  private static final String CACHE_CONTROL_MUST_REVALIDATE = "must-revalidate";
  private static final String CACHE_CONTROL_PROXY_REVALIDATE = "proxy-revalidate";
  private static final String CACHE_CONTROL_MAX_AGE = "max-age=";

  /**
   * 10 s to connect. The 90 s read timeout applies to each wait for data, not to the whole
   * download.
   */
  private final int connectTimeoutMs = 10000;
  private final int readTimeoutMs = 90000;

  /**
   * Performs a synchronous GET operation.
   * @param urlString The URL of the resource to download.
   * @param failHard If true, the function will throw a {@link RuntimeException} if any errors
   *     occur.  If false, 'null' is returned instead.
   * @return the response for HTTP status 200 (OK), or null on failure when failHard is false.
   */
  public final HttpGetClient$Response doHttpGet(String urlString, boolean failHard) {
    Log.d(TAG, "Performing HTTP GET: " + urlString);

    HttpGetClient$Response response = new HttpGetClient$Response();

    HttpURLConnection urlConnection = null;
    try {
      URL url = new URL(urlString);
      urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setConnectTimeout(connectTimeoutMs);
      urlConnection.setReadTimeout(readTimeoutMs);
      urlConnection.setDoInput(true);
      urlConnection.connect();

      // For 4xx and 5xx statuses, getInputStream throws, so those usually reach the IOException
      // handler instead of the else branch below.
      BufferedInputStream bufferedResponseStream = new BufferedInputStream(
          urlConnection.getInputStream());

      // If the response was OK, then collect the result and return it, else fail
      if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
        // Read the stream into a ByteArrayOutputStream
        ByteArrayOutputStream timeOutputStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        try {
          int bytesRead = 0;
          while ((bytesRead = bufferedResponseStream.read(buff)) != -1) {
            timeOutputStream.write(buff, 0, bytesRead);
          }
        } finally {
          timeOutputStream.close();
          bufferedResponseStream.close();
        }

        // Update the response information
        response.url = urlString;
        response.responseData = timeOutputStream.toByteArray();
        // Read once so the expiration and the logged lifetime share one time base.
        long currentTimeSecs = System.currentTimeMillis() / 1000;
        response.epochExpirationTimeSeconds =
            epochExpirationTimeFromHttpHeadersInSeconds(
                urlConnection.getHeaderField(HEADER_CACHE_CONTROL),
                urlConnection.getHeaderField(HEADER_DATE),
                urlConnection.getHeaderField(HEADER_EXPIRES),
                currentTimeSecs);
        // Uncachable responses have expiration 0, which gives a negative value here and no log.
        long cachableForSecs = response.epochExpirationTimeSeconds - currentTimeSecs;
        if (cachableForSecs > 0) {
          Log.d(TAG, "Resource is cachable for " + cachableForSecs + "s.");
        }
      } else {
        // Something went wrong
        String errorMsg = "Failed to download response, HTTP " + urlConnection.getResponseCode();
        bufferedResponseStream.close();
        urlConnection.disconnect();
        Log.e(TAG, errorMsg);
        if (failHard) {
          throw new RuntimeException(errorMsg);
        }
        // With failHard false, callers must handle null for any non-200 status.
        response = null;
      }
    } catch (IOException ioe) {
      // Something went wrong
      Log.e(TAG, "Failed to download response", ioe);
      if (failHard) {
        throw new RuntimeException(ioe);
      }
      response = null;
    } finally {
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }

    return response;
  }

  /** @return The epoch time, in seconds, when an 'HTTP cached' resource is set to expire. */
  private static long epochExpirationTimeFromHttpHeadersInSeconds(
      String cacheControl, String dateHeader, String expiresHeader, long currentTimeInSeconds) {

    // Cache-Control takes precedence
    if (cacheControl != null) {
      // Look for no-cache, no-store, must-revalidate, proxy-revalidate, or max-age
      Iterable<String> iterable =
          Splitter.on(CharMatcher.is(',')).split(cacheControl);
      // The first recognized directive decides the result, and unknown tokens are skipped. At
      // now=1000, "public, max-age=300" gives 1300, and so does "max-age=300, no-cache". Matching
      // is case-sensitive.
      for (String token: iterable) {
        token = token.trim();
        if (token.equals(CACHE_CONTROL_NO_CACHE) || token.equals(CACHE_CONTROL_NO_STORE)) {
          return 0;
        } else if (token.startsWith(CACHE_CONTROL_MAX_AGE)) {
          try {
            return Long.parseLong(token.substring(CACHE_CONTROL_MAX_AGE.length())) +
              currentTimeInSeconds;
          } catch (Exception e) {
            // An unreadable max-age makes the resource uncachable.
            return 0;
          }
        } else if (token.equals(CACHE_CONTROL_MUST_REVALIDATE) ||
            token.equals(CACHE_CONTROL_PROXY_REVALIDATE)) {
          return 0;
        }
      }
    }

    // Otherwise, try and infer from the Date and Expires headers
    if (dateHeader != null && expiresHeader != null) {
      try {
        // Header dates are parsed in milliseconds; convert to seconds.
        long date = parseDateInHeader(dateHeader) / 1000;
        long expires = parseDateInHeader(expiresHeader) / 1000;
        // Only the Expires-minus-Date lifetime is used, added to the local clock, so a skewed
        // server clock does not shift it. Date 12:00:00 with Expires 12:10:00 gives now+600. An
        // Expires earlier than Date gives a time before now.
        return (expires + currentTimeInSeconds) - date;
      } catch (ParseException pe) {
        // Do nothing, just fall through and return 0
        Log.e(TAG, "Couldn't parse expiration timestamps from HTTP response", pe);
      }
    }

    // If all else fails, the resource won't be cached.
    return 0;
  }

  private static final SimpleDateFormat DATE_RFC822 =
      new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
  private static final SimpleDateFormat DATE_RFC850 =
      new SimpleDateFormat("EEE, dd-MMM-yy HH:mm:ss Z", Locale.US);
  private static final SimpleDateFormat DATE_ASCTIME =
      new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US);
  static {
    // asctime dates carry no zone; parse them as GMT.
    DATE_ASCTIME.setTimeZone(TimeZone.getTimeZone("GMT"));
  }

  /**
   * SimpleDateFormat is not thread-safe. The shared formats are therefore only used while holding
   * this lock.
   */
  private static final Object staticLock = new Object();
  private static final SimpleDateFormat[] DATE_FORMATS = {
    DATE_RFC822, DATE_RFC850, DATE_ASCTIME
  };

  /**
   * Tries RFC 822, RFC 850, then asctime, and returns epoch milliseconds from the first format
   * that parses.
   */
  private static long parseDateInHeader(String input) throws ParseException {
    synchronized(staticLock) {
      for (SimpleDateFormat format : DATE_FORMATS) {
        try {
          return format.parse(input).getTime();
        } catch (ParseException ignored) {
          // Try next format until none left.
        }
      }
    }
    throw new ParseException("Could not parse date value from header: " + input, 0);
  }
}
