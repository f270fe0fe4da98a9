/*
 * Fetches top news headlines from a public HTTP API on the background executor and returns the raw
 * response body as a string. An event is logged before connecting and another on a non-200 status
 * or an I/O error; in both failure cases the future completes with null rather than an exception,
 * so callers must check for null.
 */
package com.google.android.clockwork.home.tiles.providers.news;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import unnamed.SyncManager;
import unnamed.WearEventCode;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.Logger;
import unnamed.NamedCallable;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Helper class to fetch news content. */
class NewsClient{
    private static final String TAG = "NewsClient";

    /**
     * These limits bound how long the background thread can block on a slow server; 5 seconds
     * becomes 5000 ms here and 10 seconds becomes 10000 ms.
     */
    public static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(5);
    public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    public final ListeningExecutorService backgroundExecutor;
    public final SyncManager eventLogger;

    public NewsClient(ListeningExecutorService backgroundExecutor, SyncManager eventLogger) {
        this.backgroundExecutor = backgroundExecutor;
        this.eventLogger = eventLogger;
    }

    /**
     * Completes with the body text, with an empty string for an empty body, or with null on a
     * failed request.
     */
    ListenableFuture<String> getNewsResult(final int preferredCount) {
        return backgroundExecutor.submit(
                new NamedCallable<String>("NewsClientGetNewsResult") {
                    @Override
                    public String call() {
                        HttpURLConnection conn = null;
                        try {
                            // The page size is always five.
                            Uri uri =
                                Uri.parse("https://newsapi.org/v2/top-headlines").buildUpon()
                                .appendQueryParameter("sources", "google-news")
                                .appendQueryParameter("pageSize", Integer.toString(5))
                                .appendQueryParameter("apiKey", "YOUR_NEWSAPI_KEY")
                                .build();
                            URL url = new URL(uri.toString());
                            eventLogger.logEvent(
                                    WearEventCode.COMMON_NEWS_CLIENT_PUBLIC_API_HTTP_REQUEST);

                            conn = (HttpURLConnection) url.openConnection();
                            conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
                            conn.setReadTimeout(READ_TIMEOUT_MS);
                            conn.setDoInput(true);
                            conn.connect();

                            // Calling getResponseCode again for the log message sends no second
                            // request, because the connection keeps the status it already read.
                            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                                Logger.warn(
                                        TAG,
                                        new StringBuilder(49).append("Failed to download the response, HTTP ").append(conn.getResponseCode()).toString());
                                eventLogger.logEvent(
                                        WearEventCode.COMMON_NEWS_CLIENT_PUBLIC_API_HTTP_FAIL);
                                return null;
                            }

                            // The \A delimiter matches only at the start of input, so next()
                            // returns the whole stream as one token; for an empty body hasNext is
                            // false and the result is an empty string.
                            Scanner scanner = new Scanner(conn.getInputStream()).useDelimiter("\\A");
                            String result = scanner.hasNext() ? scanner.next() : "";
                            return result;
                        } catch (IOException e) {
                            String valueOf = String.valueOf(e.getMessage());
                            // String.valueOf turns a null message into the text null, so only an
                            // empty message takes the plain-prefix branch.
                            Logger.error(TAG, valueOf.length() != 0 ? "HTTP request error : ".concat(valueOf) : new String("HTTP request error : "));
                            eventLogger.logEvent(
                                    WearEventCode.COMMON_NEWS_CLIENT_PUBLIC_API_HTTP_ERROR);
                        } finally {
                            // disconnect runs on every exit path, including the success return,
                            // because finally executes after the return value is computed.
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                        return null;
                    }
                });
    }
}
