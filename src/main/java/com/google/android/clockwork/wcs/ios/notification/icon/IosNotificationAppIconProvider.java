package com.google.android.clockwork.wcs.ios.notification.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.tmp.common.stream.imageproviders.IosIconLoader;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutorService;

/** Root of the module for loading iOS app icons. */
public final class IosNotificationAppIconProvider {

    /* AppIconRegistry for fetching app icons. */
    public final AppIconRegistry appIconRegistry;

    /* Executor for image load operations. */
    public final ExecutorService executor;

    /* Metrics logger. */
    public final DefaultWcsLogger wcsLogger;

    /* Fallback icon to be used when there is no icon found from the app */
    public Bitmap fallbackIconBitmap = null;

    /**
     * @param context context with which to construct the {@link AppIconRegistry}.
     * @param executor the executor with which to schedule cache load work
     * @param eventLogger CW event logger to use for metrics
     * @param wcsLogger wcs metrics logger
     */
    public IosNotificationAppIconProvider(Context context, ExecutorService executor,
            CwEventLogger eventLogger, DefaultWcsLogger wcsLogger) {
        // wcsLogger is the only argument checked for null. The check runs first, so a missing
        // logger fails before anything is built.
        Preconditions.checkNotNull(wcsLogger);
        this.wcsLogger = wcsLogger;

        HttpGetClient httpGetClient = new HttpGetClient();
        IosAppLookupApiClient appLookupApiClient = new IosAppLookupApiClient(null,
                wcsLogger);
        // The registry gets the context's ConnectivityManager and a clock from DefaultClock. The
        // same wcsLogger is shared with the lookup client, so all counters reach one logger.
        appIconRegistry = new AppIconRegistry(context, eventLogger , appLookupApiClient, httpGetClient,
                context.getSystemService(ConnectivityManager.class),
                (MonotoneClock) DefaultClock.INSTANCE.get(context), wcsLogger);
        // The executor is only stored here. LastCachedIconSupplier later hands it, together with
        // fallbackIconBitmap, to each IosIconLoader.
        this.executor = executor;
    }

    /** A loader for the bundle's icon, seeded with its last cached bitmap when one can be read. */
    public IosIconLoader getIcon(String bundleId) {
        return new LastCachedIconSupplier(this, bundleId).get();
    }
}
