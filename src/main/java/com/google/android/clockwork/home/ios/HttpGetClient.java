/*
 * Fetches a URL over HTTP GET into memory and works out how long the body may be cached. doHttpGet
 * opens the connection with a fixed connect timeout and the caller's read timeout, and reads the
 * whole body on a 200 reply. It then passes the Cache-Control, Date and Expires headers to the
 * expiry helper, which parses dates by trying the three shared formats in turn. A non-200 reply or
 * an IOException yields null rather than a partial Response.
 */
package com.google.android.clockwork.home.ios;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Utility class that handles HTTP GET requests. */
public final class HttpGetClient {
    private static final String TAG = "HttpGetClient";
    /**
     * Each pattern covers one date form used in HTTP headers; parseDateInHeader tries them in the
     * order of DATE_FORMATS.
     */
    public static final SimpleDateFormat DATE_RFC822 =
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
    public static final SimpleDateFormat DATE_RFC850 =
            new SimpleDateFormat("EEE, dd-MMM-yy HH:mm:ss Z", Locale.US);
    public static final SimpleDateFormat DATE_ASCTIME =
            new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US);
    public static final SimpleDateFormat[] DATE_FORMATS;

    // Milliseconds to wait before read and connect operations time out.
    public final int mConnectTimeoutMs;
    public final int mReadTimeoutMs;

    /** A response from an HTTP GET request. */
    public static final class Response {

        /** The URL requested. */
        public String mUrl;

        /**
         * The content returned by the server.
         */
        public byte[] mResponseData;

        /**
         * The time at which the fetched resource expires, represented as **seconds since epoch**.
         * A value of 0 means the resource is not cachable.
         */
        public long mEpochExpirationTimeSeconds;
    }

    static {
        // Only the asctime format is pinned to GMT, because its pattern has no zone field; the
        // other two read the zone from the text through Z.
        DATE_ASCTIME.setTimeZone(TimeZone.getTimeZone("GMT"));
        DATE_FORMATS =
                new SimpleDateFormat[] {
                        DATE_RFC822, DATE_RFC850, DATE_ASCTIME
                };
    }

    /**
     * Creates an instance of {@link HttpGetClient}.
     * @param readTimeoutMs Milliseconds to wait before read operations time out.
     */
    public HttpGetClient(int readTimeoutMs) {
        // The connect timeout is fixed at 10 seconds; only the read timeout comes from the caller.
        mConnectTimeoutMs = 10000;
        mReadTimeoutMs = readTimeoutMs;
    }

    /**
     * Performs an HTTP GET on the specified URL and returns the server response, or null on
     * failure.
     */
    public final Response doHttpGet(String url) {
        String valueOf = String.valueOf(url);
        Log.d(TAG, valueOf.length() != 0 ?  "Performing HTTP GET: ".concat(valueOf)
                : new String("Performing HTTP GET: "));

        Response response = new Response();
        HttpURLConnection urlConnection = null;
        try {
            // The cast to HttpURLConnection means a URL whose scheme gives another connection type
            // throws ClassCastException, which this method does not catch.
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setConnectTimeout(mConnectTimeoutMs);
            urlConnection.setReadTimeout(mReadTimeoutMs);
            urlConnection.setDoInput(true);
            urlConnection.connect();
            // HttpURLConnection throws from getInputStream for status 400 and above, so those
            // replies end in the IOException branch rather than the status check below.
            InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                int responseCode = urlConnection.getResponseCode();
                Log.e(TAG,
                        new StringBuilder(45).append("Failed to download response, HTTP ").append(
                                responseCode).toString());
                // A non-200 status discards the body and makes the method return null.
                response = null;
                inputStream.close();
            } else {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];

                try {
                    // Reads in 1 KB chunks until read returns -1; the whole body is held in
                    // memory.
                    for (int len; (len = inputStream.read(buffer)) != -1; ) {
                        byteArrayOutputStream.write(buffer, 0, len);
                    }
                } finally {
                    byteArrayOutputStream.close();
                    inputStream.close();
                }
                response.mUrl = url;
                response.mResponseData = byteArrayOutputStream.toByteArray();
                // Expiry works in whole seconds since the epoch, so the current time is truncated
                // from milliseconds.
                long now = System.currentTimeMillis() / 1000;
                response.mEpochExpirationTimeSeconds =
                        epochExpirationTimeFromHttpHeadersInSeconds(
                                urlConnection.getHeaderField("Cache-Control"),
                                urlConnection.getHeaderField("Date"),
                                urlConnection.getHeaderField("Expires"),
                                now);

                // ttl is only used for logging; an expiry of 0 (not cachable) gives a negative ttl
                // and no log line.
                long ttl = response.mEpochExpirationTimeSeconds - now;
                if (ttl > 0) {
                    Log.d(TAG, new StringBuilder(47).append("Resource is cachable for ").append(
                            ttl).append("s.").toString());
                }
            }
        } catch (IOException e) {
            // Connect, read-timeout and HTTP-error failures all land here and return null;
            // disconnect still runs in the finally block.
            Log.e(TAG, "Failed to download response", e);
            response = null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return response;
    }

    /**
     * Returns an absolute expiry in epoch seconds, or 0 for not cachable. Cache-Control is checked
     * first, directive by directive, and the first of no-cache, no-store, must-revalidate,
     * proxy-revalidate or max-age decides, so "max-age=60, no-cache" gives now+60. Otherwise the
     * span from Date to Expires is added to the local now: Date 5000 s, Expires 5300 s and now
     * 1000 give 1300.
     */
    private static long epochExpirationTimeFromHttpHeadersInSeconds(
            String cacheControlHeaderValue, String dateHeaderValue,
            String expiresHeaderValue, long nowInSeconds) {
        if (cacheControlHeaderValue != null) {
            for (String directive : cacheControlHeaderValue.split(",")) {
                directive = directive.trim();
                if (directive.equals("no-cache") || directive.equals("no-store")) {
                    return 0;
                }
                if (directive.startsWith("max-age=")) {
                    try {
                        // substring(8) drops the "max-age=" prefix. A non-numeric value such as
                        // max-age=abc makes the result 0 at once, without looking at later
                        // directives or at Expires.
                        long maxAge = Long.parseLong(directive.substring(8));
                        return nowInSeconds + maxAge;
                    } catch (Exception e) {
                        return 0;
                    }
                }
                if (directive.equals("must-revalidate") || directive.equals("proxy-revalidate")) {
                    return 0;
                }
            }
        }

        // Both headers must be present; if either is missing, or a parse fails and is logged, the
        // result is 0.
        if (dateHeaderValue != null && expiresHeaderValue != null) {
            try {
                long date = parseDateInHeader(dateHeaderValue) / 1000;
                long expires = parseDateInHeader(expiresHeaderValue) / 1000;
                // An Expires earlier than Date yields an expiry before now, which doHttpGet sees
                // as a non-positive ttl.
                return expires + nowInSeconds - date;
            } catch (ParseException e) {
                Log.e(TAG, "Couldn't parse expiration timestamps from HTTP response", e);
            }
        }

        return 0;
    }

    /**
     * Returns epoch milliseconds from the first format that parses, and throws only after all
     * three have failed.
     */
    private static long parseDateInHeader(String headerDateValue) throws ParseException {
        for (SimpleDateFormat dateFormat : DATE_FORMATS) {
            try {
                return dateFormat.parse(headerDateValue).getTime();
            } catch (ParseException e) {
                // Try the next format.
            }
        }
        throw new ParseException(String.valueOf("Could not parse date value from header: ").concat(
                String.valueOf(headerDateValue)), 0);
    }
}
