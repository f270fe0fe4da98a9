/*
 * Groups everything one app's icon cache entry needs: its bundle ID, the file locator for its
 * cache files, a clock, a metrics logger and the lookup client. CacheBitmapProvider obtains the
 * cached image file through this class's fileProvider.
 */
package com.google.android.clockwork.wcs.ios.notification.icon;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;

/** Holds the cache metadata and related dependencies for an app's icon cache entry. */
final class MetadataProvider {

    public final String bundleId;
    public final CacheFileProvider fileProvider;
    public final MonotoneClock clock;
    public final DefaultWcsLogger wcsLogger;
    public final IosAppLookupApiClient appLookupApiClient;
    /**
     * Not final, unlike the other fields, so holders may replace the metadata after construction.
     */
    public CacheMetadata metadata;

    public MetadataProvider(String bundleId, CacheFileProvider fileProvider, CacheMetadata metadata,
                     MonotoneClock clock, DefaultWcsLogger wcsLogger, IosAppLookupApiClient appLookupApiClient) {
        this.bundleId = bundleId;
        this.fileProvider = fileProvider;
        this.metadata = metadata;
        this.clock = clock;
        this.wcsLogger = wcsLogger;
        this.appLookupApiClient = appLookupApiClient;
    }
}
