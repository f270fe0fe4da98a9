/*
 * Holds the shared dependencies and state that IconNetworkCallback reads when it fetches an icon
 * for a bundle ID: loggers, HTTP and lookup clients, connectivity manager, clock, the context used
 * for the cache directory, and a decoded icon mask. Callbacks copy several of these fields while
 * holding this object's lock, and setAppLookupApiClient assigns under the same lock, so the next
 * fetch sees a replaced lookup client.
 */
package com.google.android.clockwork.wcs.ios.notification.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Allows for on-demand fetching of app icon bitmaps by app bundle ID.
 */
public final class AppIconRegistry {
    public final Bitmap iconMask;
    public IosAppLookupApiClient appLookupApiClient;
    /**
     * In-flight icon futures keyed by bundle ID; IconNetworkCallback removes its own entry after
     * it completes the future.
     */
    public final ConcurrentHashMap currentBitmapFuturesMap = new ConcurrentHashMap();

    public final CwEventLogger cwLogger;
    public final DefaultWcsLogger wcsLogger;
    public final HttpGetClient httpGetClient;

    public final ConnectivityManager connectivityManager;
    public final MonotoneClock clock;
    public final Context context;

    public AppIconRegistry(Context context, CwEventLogger cwEventLogger,
                           IosAppLookupApiClient appLookupApiClient,
                           HttpGetClient httpGetClient,
                           ConnectivityManager connectivityManager,
                           MonotoneClock clock, DefaultWcsLogger wcsLogger) {
        this.context = context;
        // Only the two loggers are null-checked, so a missing logger fails here at construction
        // rather than later during a fetch.
        this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
        this.wcsLogger = (DefaultWcsLogger) Preconditions.checkNotNull(wcsLogger);
        this.iconMask = BitmapFactory.decodeResource(context.getResources(), R.drawable.ios_notification_icon_mask);
        this.setAppLookupApiClient(appLookupApiClient);
        this.httpGetClient = httpGetClient;
        this.connectivityManager = connectivityManager;
        this.clock = clock;
    }

    /**
     * Takes the same lock that IconNetworkCallback holds while it copies this field.
     */
    public final void setAppLookupApiClient(IosAppLookupApiClient client) {
        synchronized (this) {
            this.appLookupApiClient = client;
        }
    }
}
