/*
 * Supplies the small icon for a notification stream item tied to an app id, and the same bitmap as
 * its app icon; no big picture, large icon or supplemental bitmaps are ever produced. The
 * constructor takes the palette color of any bitmap it is given, then queues a background task
 * that calls blockAndLoadSmallIcon. That call resolves the icon through
 * blockAndLoadSmallIconInternal. It returns the held bitmap, or the fallback for ids starting with
 * "com.apple.", or else waits on a per-app future in the AppIconRegistry's map and uses the
 * fallback when that yields nothing. The resolved bitmap is stored in the bitmap field and its
 * vibrant color in iconDominantColor, which getIconDominantColor and dump read.
 */
package com.google.android.clockwork.home.tmp.common.stream.imageproviders;

import android.graphics.Bitmap;
import android.net.NetworkRequest;
import android.os.SystemClock;
import android.util.Log;

import androidx.palette.graphics.Palette;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.InstrumentedExecutor;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.wcs.ios.notification.icon.AppIconRegistry;
import com.google.android.clockwork.wcs.ios.notification.icon.IconNetworkCallback;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeIosCounter;
import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.SettableFuture;

import java.math.RoundingMode;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import unnamed.IndentingPrinter;

public final class IosIconLoader implements StreamItemImageLoader {
    private final String appId;
    private final AppIconRegistry appIconRegistry;
    /**
     * Null unless the constructor was given a bitmap; blockAndLoadSmallIcon overwrites it with
     * whatever it resolved, the fallback included, so once it holds a non-null bitmap later calls
     * return it without fetching again.
     */
    private Bitmap bitmap;
    private final Bitmap fallbackIconBitmap;
    /**
     * Stays null until a bitmap with a vibrant swatch has been seen; volatile because the
     * background load writes it while getIconDominantColor may be called from another thread.
     */
    private volatile Integer iconDominantColor;

    /**
     * A null bitmap means the icon must be resolved by the background task; fallback is what
     * callers get when resolution fails, and it may itself be null.
     */
    public IosIconLoader(String appId, AppIconRegistry appIconRegistry, ExecutorService executorService, Bitmap bitmap, Bitmap fallback) {
        this.appId = appId;
        this.appIconRegistry = appIconRegistry;
        this.bitmap = bitmap;
        this.fallbackIconBitmap = fallback;
        // The color is computed before the task is queued, so a supplied bitmap yields a color
        // right away; the cast below requires executorService to be an InstrumentedExecutor or
        // construction fails with a ClassCastException, and the future returned by submit is not
        // kept.
        updateDominantColor();
        ((InstrumentedExecutor) executorService).submit(new AbstractCwRunnable("AltSmallIconProvider") {
            @Override // com.google.android.clockwork.common.concurrent.AbstractCwRunnable
            public final void run() {
                // Runs the synchronized load so the bitmap field and the dominant color are filled
                // in without any caller asking for them.
                IosIconLoader.this.blockAndLoadSmallIcon();
            }
        });
    }

    /**
     * Returns the first of: the already held bitmap, the fallback for "com.apple." ids, a fetched
     * bitmap, or the fallback. The fetch path blocks the calling thread, records latency and
     * outcome counters, and never passes the future's checked exceptions on to the caller.
     */
    private final Bitmap blockAndLoadSmallIconInternal() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            return bitmap;
        }
        // Ids with this prefix skip the registry and the network request entirely.
        if (this.appId.startsWith("com.apple.")) {
            return this.fallbackIconBitmap;
        }
        AppIconRegistry appIconRegistry = this.appIconRegistry;
        String appId = this.appId;
        LogUtil.logDOrNotUser("AppIconRegistry", "Getting icon for %s", appId);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SettableFuture newFuture = SettableFuture.create();
        // putIfAbsent lets concurrent loaders for the same app id share one future: the first
        // caller installs newFuture, later ones get the existing one back and wait on it instead.
        SettableFuture existingFuture = (SettableFuture) appIconRegistry.currentBitmapFuturesMap.putIfAbsent(appId, newFuture);
        SettableFuture future = (SettableFuture) MoreObjects.firstNonNull(existingFuture, newFuture);
        // Only the caller whose future was installed requests a network, so concurrent loaders for
        // one app id trigger a single request.
        if (existingFuture == null) {
            LogUtil.logDOrNotUser("AppIconRegistry", "Requesting a network");
            // Capability 12 is Android's NET_CAPABILITY_INTERNET; the IconNetworkCallback receives
            // the registry, app id, shared future and request.
            NetworkRequest networkRequest = new NetworkRequest.Builder().addCapability(12).build();
            appIconRegistry.connectivityManager.requestNetwork(networkRequest, new IconNetworkCallback(appIconRegistry, appId, future, networkRequest));
        }
        Bitmap bitmap2;
        try {
            // get() has no timeout, so this thread waits until the future completes or fails;
            // latency is only recorded when it completes normally.
            bitmap2 = (Bitmap) future.get();
            long latency = SystemClock.elapsedRealtime() - elapsedRealtime;
            CwEventLogger cwEventLogger = appIconRegistry.cwLogger;
            HistogramCounter histogramCounter = HistogramCounter.WEAR_IOS_ICON_LATENCY;
            // The latency is bucketed by its base-2 logarithm, rounded down.
            int latencyBucket = 0;
            // A latency of 0 ms stays in bucket 0. Otherwise the bucket is the index of the
            // highest set bit: 1 ms gives 0, 150 ms has 56 leading zeros and gives 63 - 56 = 7,
            // and 1000 ms gives 9.
            if (latency != 0) {
                RoundingMode mode = RoundingMode.FLOOR;
                if (latency <= 0) {
                    throw new IllegalArgumentException(new StringBuilder(36).append("x").append(" (").append(latency).append(") must be > 0").toString());
                }
                // mode is always FLOOR here, so the DOWN/FLOOR case is the one that sets the
                // bucket.
                switch (mode) {
                    case UNNECESSARY:
                        if (!(latency > 0 & (latency & (latency - 1)) == 0)) {
                            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                        }
                        latencyBucket = 63 - Long.numberOfLeadingZeros(latency);
                        break;
                    case DOWN:
                    case FLOOR:
                        latencyBucket = 63 - Long.numberOfLeadingZeros(latency);
                        break;
                    case UP:
                    case CEILING:
                        latencyBucket = 64 - Long.numberOfLeadingZeros(latency - 1);
                        break;
                    case HALF_DOWN:
                    case HALF_UP:
                    case HALF_EVEN: {
                        int numberOfLeadingZeros = Long.numberOfLeadingZeros(latency);
                        latencyBucket = 63 - numberOfLeadingZeros
                                + (int) ((-5402926248376769404L >>> numberOfLeadingZeros) - latency >>> 63);
                        break;
                    }
                    default:
                        throw new AssertionError("impossible");
                }
            }
            // Adds one count to the histogram at the computed bucket.
            cwEventLogger.incrementHistogram(histogramCounter, latencyBucket, 1);
            LogUtil.logDOrNotUser("AppIconRegistry", "Retrieving icon took %d ms", Long.valueOf(latency));
            // A null result is counted as no icon available and then falls through to the fallback
            // below.
            if (bitmap2 == null) {
                LogUtil.logDOrNotUser("AppIconRegistry", "(icon was null)");
                appIconRegistry.wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_FETCHER_NO_ICON_AVAILABLE);
            } else {
                LogUtil.logDOrNotUser("AppIconRegistry", "Got icon from IconFetcher");
                appIconRegistry.wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_FETCHER_ICON_RECEIVED);
            }
        } catch (InterruptedException | ExecutionException e) {
            // Restores the interrupt flag that get() cleared, so code further up on this thread
            // can still see the interruption.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            Exception exception = e;
            LogUtil.logE("AppIconRegistry", exception, exception.getMessage());
            appIconRegistry.wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_FETCHER_EXCEPTION);
            // Any failure is treated like a missing icon, so the fallback is returned.
            bitmap2 = null;
        }
        if (bitmap2 != null) {
            return bitmap2;
        }
        // The fallback may be null, in which case blockAndLoadSmallIcon yields no image.
        Bitmap bitmap3 = this.fallbackIconBitmap;
        if (Log.isLoggable("AltSmallIconProvider", Log.DEBUG)) {
            String appId2 = this.appId;
            Log.d("AltSmallIconProvider", new StringBuilder(appId2.length() + 39).append("Couldn't load icon for ").append(appId2).append("; using fallback").toString());
        }
        return bitmap3;
    }

    /**
     * Recomputes the vibrant color from the current bitmap; a null bitmap or a palette without a
     * vibrant swatch leaves the previous color in place. A recycled bitmap throws, which aborts
     * construction when it happens in the constructor.
     */
    private final void updateDominantColor() {
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            if (bitmap2.isRecycled()) {
                throw new IllegalArgumentException("Bitmap is not valid");
            }
            // The default palette: area scaled to at most 12544 pixels, the default filter and
            // the six default targets, the VIBRANT swatch read below.
            Palette palette = Palette.from(bitmap2).generate();
            Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
            if (vibrantSwatch != null) {
                this.iconDominantColor = Integer.valueOf(vibrantSwatch.getRgb());
            }
        }
    }

    /**
     * Uses the same resolution as the small icon but neither stores the result nor updates the
     * dominant color, and it is not synchronized with blockAndLoadSmallIcon.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadAppIcon() {
        return blockAndLoadSmallIconInternal();
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final CwImage blockAndLoadBigPicture() {
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final CwImage blockAndLoadLargeIcon() {
        return null;
    }

    /**
     * Synchronized so two callers cannot fetch and assign the bitmap at the same time; if the
     * first stored a non-null bitmap, the second returns it at once. Returns null only when both
     * the fetch and the fallback produced nothing.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final synchronized CwImage blockAndLoadSmallIcon() {
        this.bitmap = blockAndLoadSmallIconInternal();
        updateDominantColor();
        return this.bitmap == null ? null : CwImage.createWithBitmap(this.bitmap);
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadSupplementalBitmap(String key) {
        return null;
    }

    /**
     * Prints the app id and either the held bitmap's size, such as "bitmap 96x96", or "no icon"
     * when nothing has been resolved yet.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final void dump(IndentingPrinter indentingPrintWriter) {
        indentingPrintWriter.println("iOS small icon:");
        indentingPrintWriter.println(this.appId);
        if (this.bitmap != null) {
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            indentingPrintWriter.println(new StringBuilder(30).append("bitmap ").append(width).append("x").append(height).toString());
            return;
        }
        indentingPrintWriter.println("no icon");
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final ImmutableSet getSupplementalBitmapKeys() {
        return ImmutableSet.of();
    }

    /**
     * Null until a vibrant color has been found, so callers asking before the background load
     * finishes may see null.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Integer getIconDominantColor() {
        return this.iconDominantColor;
    }

    /**
     * Reports an app icon even before one has been resolved.
     */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasAppIcon() {
        return true;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasBigPicture() {
        return false;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasAnimatedBigPicture() {
        return false;
    }

    /** There is never a big picture, so there is no asset to open. */
    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final ListenableFuture openBigPictureAsset(ListeningExecutorService taskExecutor) {
        return Futures.immediateFuture(null);
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasLargeIcon() {
        return false;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean isSmallIconTintable() {
        return false;
    }
}
