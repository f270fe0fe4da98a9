/*
 * Maps each HttpGetClient request event to one metadata-request counter. In doHttpGet,
 * trackSendRequest runs first. A non-200 response then increments the HTTP-not-OK counter, a 200
 * increments HTTP-OK, and either one is followed by trackSuccessRequest. An IOException increments
 * only the no-network counter.
 */
package com.google.android.clockwork.wcs.ios.notification.icon;

import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeIosCounter;

/**
 * Receives metrics for attempts to perform HTTP GETs while fetching iOS app icon metadata.
 */
public final class MetadataRequestLogger implements HttpGetClient.Logger {
    private final DefaultWcsLogger wcsLogger;

    /**
     * @param wcsLogger logger receiving the metric counters
     */
    public MetadataRequestLogger(DefaultWcsLogger wcsLogger) {
        this.wcsLogger = wcsLogger;
    }

    /**
     * Called for any IOException in doHttpGet, including a malformed URL, not only when the
     * network is down.
     */
    @Override
    public final void trackFailedRequestNoNetwork() {
        wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_NO_NETWORK);
    }

    @Override
    public final void trackFailedResponseHTTP_NOT_OK() {
        wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_HTTP_NOT_OK);
    }

    @Override
    public final void trackSendRequest() {
        wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST);
    }

    /**
     * Also reached after a non-200 response, so this counter counts requests that finished without
     * an IOException.
     */
    @Override
    public final void trackSuccessRequest() {
        wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_SUCCESS);
    }

    @Override
    public final void trackSuccessResponseHTTP_OK() {
        wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_METADATA_REQUEST_HTTP_OK);
    }
}
