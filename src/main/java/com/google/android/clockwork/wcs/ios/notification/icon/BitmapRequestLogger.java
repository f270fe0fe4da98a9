/*
 * Turns HttpGetClient.Logger callbacks for icon image downloads into increments on the injected
 * DefaultWcsLogger, one counter per event. Send attempts, successes, HTTP status outcomes and
 * missing-network failures are tallied separately from the app-info lookup, which uses
 * MetadataRequestLogger instead.
 */
package com.google.android.clockwork.wcs.ios.notification.icon;

import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeIosCounter;

/**
 * Logs metrics pertaining to HTTP requests for icon downloads.
 */
public final class BitmapRequestLogger implements HttpGetClient.Logger {
    private final DefaultWcsLogger wcsLogger;

    public BitmapRequestLogger(DefaultWcsLogger wcsLogger) {
        this.wcsLogger = wcsLogger;
    }

    @Override // HttpGetClient.Logger
    public final void trackFailedRequestNoNetwork() {
        wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_NO_NETWORK);
    }

    @Override // HttpGetClient.Logger
    public final void trackFailedResponseHTTP_NOT_OK() {
        wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_HTTP_NOT_OK);
    }

    @Override // HttpGetClient.Logger
    public final void trackSendRequest() {
        // Unlike the other events, the send count uses a HomeCounter constant rather than a
        // HomeIosCounter one.
        wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST);
    }

    @Override // HttpGetClient.Logger
    public final void trackSuccessRequest() {
        wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_SUCCESS);
    }

    @Override // HttpGetClient.Logger
    public final void trackSuccessResponseHTTP_OK() {
        wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST_HTTP_OK);
    }
}
