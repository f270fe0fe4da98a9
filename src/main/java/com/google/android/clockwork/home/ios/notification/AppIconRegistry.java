/*
 * Resolves an iOS bundle ID to an app icon bitmap by requesting a network, running the whole
 * lookup inside the network callback, and handing the result back to the blocked caller through a
 * future. When a cache name can be computed, app info (the icon URL) and the icon image are cached
 * separately in the app cache directory, as a three-line metadata file and a PNG. Each has its own
 * expiration time, so one can be refreshed while the other is reused. Icons downloaded on that
 * path are cut to shape with the mask bitmap before they are stored, so later cache hits are
 * returned as stored. Counters record requests, cache hits and failures, and a histogram records
 * total latency.
 */
package com.google.android.clockwork.home.ios.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.stream.imageproviders.IosIconLoader;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.wearable.app.R;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.io.Closeables;
import com.google.common.io.Files;
import com.google.common.math.LongMath;
import com.google.common.util.concurrent.SettableFuture;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.clockwork.common.stream.imageproviders.IosIconLoader$AltSmallIconLoader;

/**
 * Provides iOS app icons.
 * <p>
 * Icons are looked up by bundle ID, downloaded over HTTP and cached on disk. The lookup blocks
 * until a network becomes available and the icon has been retrieved.
 */
final class AppIconRegistry implements IosIconLoader$AltSmallIconLoader {
    private static final String TAG = "AppIconRegistry";

    /** A match on the first group in this means it is a URL we know to have an alt host. */
    private static final Pattern REWRITABLE_INSECURE_URL_PATTERN = Pattern.compile(
            "^http://(is\\d+)(.*)");
    /**
     * Alpha mask decoded once in the constructor and stretched over every icon downloaded on the
     * cached path; only its alpha matters because it is drawn with DST_IN.
     */
    @VisibleForTesting
    public final Bitmap iconMask;
    @VisibleForTesting
    private final IosAppLookupApiClient appLookupApiClient;
    @VisibleForTesting
    public final HttpGetClient httpGetClient;
    @VisibleForTesting
    public final ConnectivityManager connectivityManager;
    @VisibleForTesting
    public final CwEventLogger cwLogger;
    @VisibleForTesting
    public final MonotoneClock clock;
    public final Context context;

    /**
     * Decodes the mask resource immediately, so construction needs a Context whose resources are
     * available; the other collaborators are stored as given.
     */
    public AppIconRegistry(Context context, CwEventLogger cwLogger,
            IosAppLookupApiClient appLookupApiClient, HttpGetClient httpGetClient,
            ConnectivityManager connectivityManager, MonotoneClock clock) {
        this.context = context;
        this.cwLogger = cwLogger;
        this.iconMask = BitmapFactory.decodeResource(this.context.getResources(),
                R.drawable.ios_notification_icon_mask);
        this.appLookupApiClient = appLookupApiClient;
        this.httpGetClient = httpGetClient;
        this.connectivityManager = connectivityManager;
        this.clock = clock;
    }

    /**
     * Blocks the calling thread until the network callback completes the future. Returns null when
     * no icon URL can be found, when the download fails with nothing cached, or when the wait is
     * interrupted or fails. Each call requests its own network and registers its own callback.
     */
    @Override
    public final Bitmap getIcon(String bundleId) {
        CalendarFilter.logDOrNotUser(TAG, "Getting icon for %s", (Object) bundleId);

        // Latency uses the system elapsed-realtime clock, which is separate from the injected
        // clock that drives cache expiry.
        long getIconTimeStartMs = SystemClock.elapsedRealtime();
        final ConnectivityManager cm = this.connectivityManager;
        // Bridges the asynchronous callback to this thread: every return inside onAvailable sets
        // it first, and the get below waits on it with no timeout.
        final SettableFuture<Bitmap> bitmapFuture = SettableFuture.create();
        final NetworkRequest networkRequest = new NetworkRequest.Builder().addCapability(12)
                .build();
        // The callback captures bundleId, cm and the future, which is why they are effectively
        // final locals.
        cm.requestNetwork(networkRequest, new ConnectivityManager.NetworkCallback() {
            @Override
            public final void onAvailable(Network network) {
                CalendarFilter.logDOrNotUser(AppIconRegistry.TAG, "Network available");
                try {
                    AppIconRegistry connector = AppIconRegistry.this;
                    String str = bundleId;
                    CalendarFilter.logDOrNotUser(AppIconRegistry.TAG,
                            "Trying to load app icon for %s", (Object) str);
                    connector.cwLogger.incrementCounter(Counter.WEAR_HOME_IOS_APP_ICON_REQUEST);
                    // A hashed name for the bundle ID; it is null only if SHA-1 or UTF-8 is
                    // unavailable, and then nothing is cached and the icon is fetched directly.
                    String cacheId = AppIconRegistry.cacheNameForBundleId(str);
                    String str2 = null;
                    Bitmap bitmap = null;
                    if (cacheId == null) {
                        HttpGetClient httpGetClient = connector.httpGetClient;
                        FeatureFlags.INSTANCE.get(connector.context).isCrashOnIosIconLoadFailureEnabled();
                        IosAppLookupApiClient$SearchResult result = IosAppLookupApiClient
                                .queryAppInfoByBundleId(str, httpGetClient, false);
                        if (result != null) {
                            // Null when the artwork URL cannot be made into an https URL, which
                            // ends this path with a null result.
                            str2 = connector.rewriteIconUrlAsSecure(result.getArtworkUrl60());
                        }
                        if (str2 == null) {
                            StringBuilder sb = new StringBuilder(
                                    String.valueOf(str).length() + 53);
                            sb.append("Couldn't get app info, but no cache ID (").append(str)
                                    .append("); no results");
                            Log.e(AppIconRegistry.TAG, sb.toString());
                            bitmapFuture.set(null);
                            return;
                        }
                        Log.e(AppIconRegistry.TAG, "No valid cache ID, downloading directly.");
                        CalendarFilter.logDOrNotUser(AppIconRegistry.TAG,
                                "Downloading image from %s", (Object) str2);
                        // On this uncached path the bitmap is decoded as downloaded, without the
                        // mask; a null response or undecodable bytes yield null.
                        HttpGetClient$Response response = connector.downloadIconFromUrl(str2);
                        if (response != null) {
                            byte[] bArr = response.responseData;
                            bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
                        }
                        bitmapFuture.set(bitmap);
                        return;
                    }

                    File cacheDir = connector.context.getCacheDir();
                    // Capacity 18 is the length of "appicon-" (8) plus ".cacheinfo" (10); this
                    // file holds the metadata beside the PNG named by getCachedImageFile.
                    StringBuilder sb2 = new StringBuilder(
                            String.valueOf(cacheId).length() + 18);
                    sb2.append("appicon-").append(cacheId).append(".cacheinfo");
                    File file = new File(cacheDir, sb2.toString());
                    File cachedImageFile = AppIconRegistry.getCachedImageFile(connector.context,
                            cacheId);
                    CacheMetadata cacheMetadata = null;
                    // Metadata is read only when both files exist, so a PNG without metadata, or
                    // metadata without a PNG, is treated as no cache at all.
                    if (file.exists() && cachedImageFile.exists()) {
                        CalendarFilter.logDOrNotUser(AppIconRegistry.TAG,
                                "Found cached icon, checking validity");
                        cacheMetadata = new CacheMetadata(file);
                    }
                    // Copying a null gives zero expirations and a null URL, which makes both
                    // checks below treat the entry as expired: urlExpirationTimeSeconds 0 becomes
                    // 0 ms, which is earlier than any current time, so app info is fetched again.
                    CacheMetadata cacheMetadata2 = new CacheMetadata(cacheMetadata);
                    // Stored times are epoch seconds but the clock reports milliseconds, hence the
                    // conversion; for example, 1000 s becomes 1,000,000 ms before the comparison.
                    if (TimeUnit.SECONDS.toMillis(cacheMetadata2.urlExpirationTimeSeconds) < connector.clock.getCurrentTimeMs()) {
                        CalendarFilter.logDOrNotUser(AppIconRegistry.TAG,
                                "Getting updated app info for %s", (Object) str);
                        connector.cwLogger.incrementCounter(Counter.WEAR_HOME_IOS_APP_ICON_URL_REQUEST);
                        HttpGetClient httpGetClient2 = connector.httpGetClient;
                        FeatureFlags.INSTANCE.get(connector.context).isCrashOnIosIconLoadFailureEnabled();
                        IosAppLookupApiClient$SearchResult result2 = IosAppLookupApiClient
                                .queryAppInfoByBundleId(str, httpGetClient2, false);
                        if (result2 != null) {
                            CalendarFilter.logDOrNotUser(AppIconRegistry.TAG,
                                    "Got updated app info");
                            String rewriteIconUrlAsSecure = connector
                                    .rewriteIconUrlAsSecure(result2.getArtworkUrl60());
                            // A changed URL zeroes the icon expiration, so the icon check below
                            // downloads from the new URL even if the old image has not expired.
                            if (!Objects.equals(rewriteIconUrlAsSecure, cacheMetadata2.iconUrl)) {
                                cacheMetadata2.iconExpirationTimeSeconds = 0;
                            }
                            cacheMetadata2.iconUrl = rewriteIconUrlAsSecure;
                            // The refreshed URL and its expiration stay only in memory unless a
                            // new icon is downloaded below, because the metadata file is written
                            // only in that branch.
                            cacheMetadata2.urlExpirationTimeSeconds =
                                    result2.epochExpirationTimeSeconds;
                        } else {
                            // The old URL and its expiration are kept, so the icon step can still
                            // use the cached URL or file.
                            Log.e(AppIconRegistry.TAG,
                                    "Failed to update app info; falling back on cache");
                            connector.cwLogger.incrementCounter(Counter.WEAR_HOME_IOS_APP_ICON_URL_FAILURE);
                        }
                    } else {
                        CalendarFilter.logDOrNotUser(AppIconRegistry.TAG,
                                "Reusing recently-cached app info for %s", (Object) str);
                        connector.cwLogger.incrementCounter(Counter.WEAR_HOME_IOS_APP_ICON_URL_CACHE_HIT);
                    }
                    // Reached with no URL when there was no cache and the lookup failed or its
                    // artwork URL could not be made secure.
                    if (cacheMetadata2.iconUrl == null) {
                        Log.e(AppIconRegistry.TAG,
                                "No app icon URL available by web or cache; abandoning");
                        bitmapFuture.set(null);
                        return;
                    }
                    // The same seconds-to-milliseconds comparison as above, now for the image
                    // itself; a zero from a missing cache or a changed URL always triggers a
                    // download.
                    if (TimeUnit.SECONDS.toMillis(cacheMetadata2.iconExpirationTimeSeconds) < connector.clock.getCurrentTimeMs()) {
                        CalendarFilter.logDOrNotUser(AppIconRegistry.TAG,
                                "Attempting to update cached image");
                        connector.cwLogger.incrementCounter(Counter.WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST);
                        HttpGetClient$Response downloadIconFromUrl = connector
                                .downloadIconFromUrl(cacheMetadata2.iconUrl);
                        // A failed download ends the lookup only when there is no PNG to fall back
                        // on; otherwise control goes on with a null response, and the else branch
                        // below loads the stale file.
                        if (downloadIconFromUrl == null) {
                            connector.cwLogger.incrementCounter(Counter.WEAR_HOME_IOS_APP_ICON_BITMAP_FAILURE);
                            if (cachedImageFile.exists()) {
                                Log.w(AppIconRegistry.TAG,
                                        "Icon download failed; relying on stale cache");
                            } else {
                                Log.e(AppIconRegistry.TAG,
                                        "Icon download failed and no cached icon; no results");
                                bitmapFuture.set(null);
                                return;
                            }
                        }
                        if (downloadIconFromUrl != null) {
                            // Mask the downloaded icon, then cache the masked PNG with its metadata.
                            byte[] bArr2 = downloadIconFromUrl.responseData;
                            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr2, 0,
                                    bArr2.length);
                            // Undecodable bytes leave the cache untouched and return the previous
                            // PNG when one exists.
                            if (decodeByteArray == null) {
                                Log.e(AppIconRegistry.TAG, "Downloaded icon could not be decoded");
                                bitmapFuture.set(cachedImageFile.exists()
                                        ? AppIconRegistry.getBitmapFromFile(cachedImageFile)
                                        : null);
                                return;
                            }
                            int width = decodeByteArray.getWidth();
                            int height = decodeByteArray.getHeight();
                            Rect rect = new Rect(0, 0, width, height);
                            // The copy gets the source's size and config. Drawing the mask with
                            // DST_IN then keeps each icon pixel scaled by the mask's alpha at that
                            // spot, so transparent areas of the mask become transparent in the
                            // icon.
                            bitmap = Bitmap.createBitmap(width, height,
                                    decodeByteArray.getConfig());
                            Canvas canvas = new Canvas(bitmap);
                            canvas.drawBitmap(decodeByteArray, (Rect) null, rect, new Paint());
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            paint.setXfermode(
                                    new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                            canvas.drawBitmap(connector.iconMask, (Rect) null, rect, paint);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                            // The response bytes are replaced by the masked PNG, so the file
                            // written below, and every later cache hit, already carries the mask.
                            downloadIconFromUrl.responseData = byteArrayOutputStream
                                    .toByteArray();
                            // The new icon expiry comes from the download response, while the URL
                            // fields keep the values settled above.
                            cacheMetadata2.iconExpirationTimeSeconds = downloadIconFromUrl.epochExpirationTimeSeconds;
                            byte[] bArr3 = downloadIconFromUrl.responseData;
                            CalendarFilter.logDOrNotUser(AppIconRegistry.TAG,
                                    "Saving image to cache as %s", (Object) cachedImageFile.getPath());
                            try {
                                Files.write(bArr3, cachedImageFile);
                                PrintWriter printWriter = new PrintWriter(file);
                                // The three lines are icon expiration, URL and URL expiration, in
                                // exactly the order CacheMetadata(File) reads them back, so
                                // changing one side without the other corrupts every cached entry.
                                // A write failure is only logged, and the masked bitmap is still
                                // returned.
                                printWriter.printf("%d\n%s\n%d\n",
                                        cacheMetadata2.iconExpirationTimeSeconds,
                                        cacheMetadata2.iconUrl,
                                        cacheMetadata2.urlExpirationTimeSeconds);
                                printWriter.flush();
                                printWriter.close();
                            } catch (IOException e) {
                                Log.e(AppIconRegistry.TAG, "Failed to write new image into cache",
                                        e);
                            }
                        } else {
                            CalendarFilter.logDOrNotUser(AppIconRegistry.TAG, "Using cached app icon");
                            // The download failed but a stale PNG exists, so that file is used.
                            bitmap = AppIconRegistry.getBitmapFromFile(cachedImageFile);
                        }
                    } else {
                        connector.cwLogger.incrementCounter(Counter.WEAR_HOME_IOS_APP_ICON_BITMAP_CACHE_HIT);
                        CalendarFilter.logDOrNotUser(AppIconRegistry.TAG, "Using cached app icon");
                        // App info and icon are both within their expiry, so no download is made;
                        // a PNG that fails to load yields null.
                        bitmap = AppIconRegistry.getBitmapFromFile(cachedImageFile);
                    }
                    bitmapFuture.set(bitmap);
                } finally {
                    // Unregistering in finally stops further onAvailable or onLost calls for this
                    // request, whichever return was taken.
                    cm.unregisterNetworkCallback(this);
                }
            }

            @Override
            public final void onLost(Network network) {
                CalendarFilter.logDOrNotUser(AppIconRegistry.TAG, "Network lost, retrying");
                // Re-requests with the same callback so that a later network can still complete
                // the pending future.
                cm.requestNetwork(networkRequest, this);
            }
        });
        Bitmap image = null;
        try {
            image = (Bitmap) bitmapFuture.get();
            long getIconTimeMs = SystemClock.elapsedRealtime() - getIconTimeStartMs;
            CwEventLogger cwEventLogger = this.cwLogger;
            HistogramCounter histogramCounter = HistogramCounter.WEAR_IOS_ICON_LATENCY;
            // Buckets latency by floor(log2(ms)): 1500 ms lands in bucket 10 because 1024 <= 1500
            // < 2048; 0 ms is special-cased to bucket 0 because log2 of zero throws.
            int i = getIconTimeMs != 0 ? LongMath.log2(getIconTimeMs, RoundingMode.FLOOR) : 0;
            cwEventLogger.incrementHistogram(histogramCounter, i, 1);
            CalendarFilter.logDOrNotUser(TAG, "Retrieving icon took %d ms", Long.valueOf(getIconTimeMs));
            if (image == null) {
                CalendarFilter.logDOrNotUser(TAG, "(icon was null)");
            }
            return image;
        } catch (InterruptedException | ExecutionException e) {
            // Both failures are logged and turned into a null icon rather than being propagated.
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /** Rewrites an icon URL to use its secure version if available, or null if no secure URL. */
    @VisibleForTesting
    final String rewriteIconUrlAsSecure(String url) {
        // A null input returns null without counting a rewrite failure.
        if (url == null) {
            return null;
        }
        Matcher urlMatcher = REWRITABLE_INSECURE_URL_PATTERN.matcher(url);
        String result = urlMatcher.replaceAll("https://$1-ssl$2");
        // Already-https URLs pass through unchanged; any other URL, such as plain http on a
        // different host, becomes null and is counted as a failure.
        if (!result.startsWith("https")) {
            result = null;
        }
        if (result == null) {
            this.cwLogger.incrementCounter(Counter.WEAR_HOME_IOS_APP_ICON_URL_REWRITE_FAILURE);
        }
        return result;
    }

    /**
     * Returns a short, file system friendly cache name for a bundle ID.
     */
    @VisibleForTesting
    static String cacheNameForBundleId(String bundleId) {
        String encoded = null;
        try {
            // A SHA-1 digest is always 20 bytes, so the Base64 name has the same length however
            // long the bundle ID is, and the same bundle ID always maps to the same files.
            // bundleId must be non-null because getBytes is called on it.
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] utf8Bytes = bundleId.getBytes("UTF-8");
            sha1.update(utf8Bytes, 0, utf8Bytes.length);
            encoded = Base64.encodeToString(sha1.digest(), 9).trim();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Couldn't get SHA1 algorithm", e);
        } catch (UnsupportedEncodingException e2) {
            Log.e(TAG, "Couldn't decode UTF-8", e2);
        }
        // Null after either exception; getIcon then skips the disk cache.
        return encoded;
    }

    /** Returns the cached image file for this cache ID. */
    @VisibleForTesting
    static File getCachedImageFile(Context context, String cacheId) {
        File cacheDir = context.getCacheDir();
        // Capacity 12 is "appicon-" (8) plus ".png" (4); the name shares its prefix and cache ID
        // with the metadata file.
        StringBuilder sb = new StringBuilder(String.valueOf(cacheId).length() + 12);
        sb.append("appicon-").append(cacheId).append(".png");
        return new File(cacheDir, sb.toString());
    }

    /** Loads a bitmap from a file. */
    @VisibleForTesting
    static Bitmap getBitmapFromFile(File bitmapFile) {
        CalendarFilter.logDOrNotUser(TAG, "Loading image from cache");
        try {
            // A missing or unreadable file gives null through the catch, and bytes that do not
            // decode also give null from decodeByteArray.
            byte[] iconResponse = Files.toByteArray(bitmapFile);
            return BitmapFactory.decodeByteArray(iconResponse, 0, iconResponse.length);
        } catch (IOException e) {
            Log.e(TAG, "Failed to load image file from cache", e);
            return null;
        }
    }

    @VisibleForTesting
    final HttpGetClient$Response downloadIconFromUrl(String iconUrl) {
        // Passes the current crash-on-failure flag to the client; callers treat a null response as
        // a failed download.
        return this.httpGetClient
                .doHttpGet(iconUrl, FeatureFlags.INSTANCE.get(this.context)
                        .isCrashOnIosIconLoadFailureEnabled());
    }

    /** Cache metadata for iOS app info and icons. */
    static final class CacheMetadata {
        public long iconExpirationTimeSeconds;
        public String iconUrl;
        // The app info is refreshed separately from the icon, so a new icon is fetched only when
        // the icon URL changes or the cached icon expires.
        public long urlExpirationTimeSeconds;

        /**
         * A null argument yields an empty entry: zero expirations, which count as expired, and no
         * URL.
         */
        public CacheMetadata(CacheMetadata copy) {
            iconExpirationTimeSeconds = copy != null ? copy.iconExpirationTimeSeconds : 0;
            iconUrl = copy != null ? copy.iconUrl : null;
            urlExpirationTimeSeconds = copy != null ? copy.urlExpirationTimeSeconds : 0;
        }

        /**
         * A malformed file is treated like no cache: any read error or bad number resets all three
         * fields, so both expirations lie in the past.
         */
        public CacheMetadata(File metaFile) {
            FileInputStream metaInputStream = null;
            try {
                metaInputStream = new FileInputStream(metaFile);
                BufferedReader cacheInfoIn =
                        new BufferedReader(
                                new InputStreamReader(metaInputStream, Charset.forName("UTF-8")));
                // readLine returns null at end of file, and parsing null throws
                // NumberFormatException, so a truncated file lands in the second catch.
                iconExpirationTimeSeconds = Long.parseLong(cacheInfoIn.readLine());
                iconUrl = cacheInfoIn.readLine();
                urlExpirationTimeSeconds = Long.parseLong(cacheInfoIn.readLine());
            } catch (IOException e) {
                Log.e(AppIconRegistry.TAG, "Failed to load cache metadata file", e);
                urlExpirationTimeSeconds = 0;
                iconExpirationTimeSeconds = 0;
                iconUrl = null;
            } catch (NumberFormatException e2) {
                Log.e(AppIconRegistry.TAG, "Invalid expiration time in metadata file");
                urlExpirationTimeSeconds = 0;
                iconExpirationTimeSeconds = 0;
                iconUrl = null;
            } finally {
                if (metaInputStream != null) {
                    Closeables.closeQuietly(metaInputStream);
                }
            }
        }
    }
}
