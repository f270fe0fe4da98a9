package com.google.android.clockwork.wcs.ios.notification.icon;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Splitter;
import com.google.common.io.ByteStreams;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

/** Performs HTTP GETs, returning both the response data and an expiration timestamp. */
public final class HttpGetClient {
    /**
     * SimpleDateFormat keeps mutable parse state, so these shared instances are used only under
     * staticLock in parseDateInHeader.
     */
    private static final SimpleDateFormat DATE_RFC822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
    private static final SimpleDateFormat DATE_RFC850 = new SimpleDateFormat("EEE, dd-MMM-yy HH:mm:ss Z", Locale.US);
    private static final SimpleDateFormat DATE_ASCTIME = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US);
    private static final SimpleDateFormat DATE_FORMATS[];

    private static final Object staticLock = new Object();

    static {
        // The asctime pattern has no zone field, so GMT is set explicitly. The other two read the
        // zone from the string via "Z".
        DATE_ASCTIME.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Formats are tried in this order and the first successful parse wins.
        DATE_FORMATS = new SimpleDateFormat[]{
                HttpGetClient.DATE_RFC822, HttpGetClient.DATE_RFC850, HttpGetClient.DATE_ASCTIME
        };
    }

    /** Receives metrics for attempts to perform HTTP GETs. */
    public interface Logger {

        /**
         * Logs when a request is sent.
         */
        void trackSendRequest();

        /**
         * Logs when an attempt at an HTTP request is made, but no network is available.
         */
        void trackFailedRequestNoNetwork();

        /**
         * Logs the status of an HTTP request when it has any response besides HTTP_OK.
         */
        void trackFailedResponseHTTP_NOT_OK();

        /**
         * Logs when an HTTP request returns a successful response.
         */
        void trackSuccessResponseHTTP_OK();

        /**
         * Logs when a request was successful.
         */
        void trackSuccessRequest();
    }

    /** Response body of the HTTP GET operation, and timestamp when it expires. */
    public static final class Response {
        public byte[] responseData;
        public long epochExpirationTimeSeconds;
    }

    /**
     * Performs an HTTP GET request at the URL and returns the data at it, if available.
     *
     * A timestamp representing 0 (non-caching response) or the time when the response expires
     * is always returned if the request returns a parseable response. If no timestamp can be
     * parsed from the response headers, the timestamp defaults to 0 (which also indicates that
     * the resource cannot be cached).
     *
     * @param url the URL for the request
     * @param nowSeconds the current UTC timestamp used for expiration calcs
     * @param logger logger to track the outcome of the HTTP request
     * @return response containing data from the URL request and an expiration timestamp, or
     *     null if the URL request fails.
     */
    public static final Response doHttpGet(String url, long nowSeconds, Logger logger) {
        // Counted before connecting, so every call increments the send counter exactly once.
        logger.trackSendRequest();

        LogUtil.logD("HttpGetClient", "Performing HTTP GET: %s", url);

        Response response;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts are in milliseconds: 10 s to connect, 90 s between reads.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(90000);
            connection.setDoInput(true);
            connection.connect();

            // Only 200 counts as success; every other code, including other 2xx, returns null.
            if (connection.getResponseCode() != 200) {
                logger.trackFailedResponseHTTP_NOT_OK();
                int connectionResponseCode = connection.getResponseCode();
                LogUtil.logE("HttpGetClient",
                        (new StringBuilder(45))
                                .append("Failed to download response, HTTP ")
                                .append(connectionResponseCode)
                                .toString());
                InputStream errorStream = connection.getErrorStream();
                if (errorStream != null) {
                    try {
                        errorStream.close();
                    } catch (IOException ignored) {
                        // Nothing more to release.
                    }
                }
                response = null;
            } else {
                logger.trackSuccessResponseHTTP_OK();
                long epochExpirationTimeSeconds;
                long extractExpirationTimeSecondsRespLifetime;

                response = new Response();

                // Read and store the response.
                BufferedInputStream urlBufferedInputStream = new BufferedInputStream(connection.
                        getInputStream());
                // The whole body is buffered in memory before it is returned.
                ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();
                try {
                    ByteStreams.copy(urlBufferedInputStream, bOutputStream);
                } finally {
                    bOutputStream.close();
                    urlBufferedInputStream.close();
                }
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // full body.
                response.responseData = bOutputStream.toByteArray();

                // Store the timestamp where the resource expires.
                epochExpirationTimeSeconds = epochExpirationTimeFromHttpHeadersInSeconds(
                        connection.getHeaderField("Cache-Control"),
                        connection.getHeaderField("Date"),
                        connection.getHeaderField("Expires"),
                        nowSeconds);
                response.epochExpirationTimeSeconds = epochExpirationTimeSeconds;

                // Used only for the debug log; a zero or past expiration logs nothing.
                extractExpirationTimeSecondsRespLifetime = response.epochExpirationTimeSeconds - nowSeconds;

                if (extractExpirationTimeSecondsRespLifetime > 0) {
                    LogUtil.logD("HttpGetClient", "Resource is cachable for %s s.",
                            extractExpirationTimeSecondsRespLifetime);
                }
            }

            // Reached after any HTTP response, including non-200, so "success" here means no
            // IOException was thrown.
            logger.trackSuccessRequest();

            return response;
        } catch (IOException e) {
            // Every IOException lands here, including a malformed URL, timeouts and
            // getResponseCode failures, and is counted as no network.
            logger.trackFailedRequestNoNetwork();
            LogUtil.logE("HttpGetClient", e, "Failed to download response");
            response = null;
            return response;

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns an epoch second when the resource expires, or 0 for not cacheable. Cache-Control
     * directives are scanned left to right, matching is case-sensitive, and the first deciding
     * directive wins. "public, max-age=600, no-cache" with now = 1000 gives 1600. Directives that
     * are not recognised, such as "public", are skipped.
     */
    static long epochExpirationTimeFromHttpHeadersInSeconds(String cacheControlHeaderValue,
                                                    String dateHeaderValue,
                                                    String expiresHeaderValue,
                                                    long currentEpochSeconds) {
        Iterator<String> iterator;

        // Check if the Cache-Control value is present.
        if (cacheControlHeaderValue != null) {
            Iterable<String> iterable = Splitter.on(',').split(cacheControlHeaderValue);
            iterator = iterable.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String trimmedCacheDirective = iterator.next().trim();

                if (trimmedCacheDirective.equals("no-cache")
                        || trimmedCacheDirective.equals("no-store")) {
                    return 0;
                } else if (trimmedCacheDirective.startsWith("max-age=")) {
                    long maxAge;
                    try {
                        // 8 is the length of "max-age=".
                        String maxAgeString = trimmedCacheDirective.substring(8);
                        maxAge = Long.parseLong(maxAgeString);
                    } catch (Exception e) {
                        return 0;
                    }
                    return currentEpochSeconds + maxAge;
                } else if (trimmedCacheDirective.equals("must-revalidate")
                        || trimmedCacheDirective.equals("proxy-revalidate")) {
                    // Do not cache if header specifies to revalidate.
                    return 0;
                }
            }
        }

        // If no Cache-Control directive decided it, check for "Date" and "Expires" values.
        if (dateHeaderValue != null && expiresHeaderValue != null) {
            long parsedDateHeaderInsSeconds;
            long parsedExpiresHeaderInSeconds;
            try {
                // Milliseconds are truncated to whole seconds.
                parsedDateHeaderInsSeconds = parseDateInHeader(dateHeaderValue) / 1000;
                parsedExpiresHeaderInSeconds = parseDateInHeader(expiresHeaderValue) / 1000;
            } catch (ParseException e) {
                LogUtil.logE("HttpGetClient", e, "Couldn't parse expiration timestamps from HTTP "
                        + "response");
                return 0;
            }
            // Only the Expires-minus-Date lifetime is applied to the local clock, so skew between
            // server and device does not matter. Date 12:00:00, Expires 12:05:00 and now = 1000
            // give 1300. An Expires earlier than Date gives a time before now.
            return (currentEpochSeconds + parsedExpiresHeaderInSeconds) - parsedDateHeaderInsSeconds;
        } else {
            // Either header alone is not enough and yields 0.
            return 0;
        }
    }

    /**
     * Parses an HTTP header date, trying each supported format in turn. The shared formats are
     * not thread-safe, so parsing is synchronized on {@code staticLock}.
     */
    static long parseDateInHeader(String dateString) throws ParseException {
        synchronized (staticLock) {
            for (SimpleDateFormat format : DATE_FORMATS) {
                try {
                    // On ParseException the loop falls through to the next format.
                    return format.parse(dateString).getTime();
                } catch (ParseException e) {
                    // Try the next one.
                }
            }
        }

        // Thrown after the lock is released. The error offset is always 0, and both branches build
        // the same message for an empty input.
        throw new ParseException(dateString.length() != 0 ? "Could not parse date value from header: "
                .concat(dateString) : new String("Could not parse date value from header: "), 0);
    }
}
