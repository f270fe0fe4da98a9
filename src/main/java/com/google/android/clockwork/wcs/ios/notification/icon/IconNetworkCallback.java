/*
 * Fetches, masks and caches one app's icon once a network becomes available, then completes the
 * future it was given. onAvailable runs the whole pipeline synchronously. It derives a cache name
 * from the bundle ID, loads cached metadata and refreshes the app info through a lookup request
 * when its URL expiry has passed. It then either reuses the cached image or downloads the icon,
 * clips it to the registry's mask and writes image and metadata to the cache. Afterwards it drops
 * its map entry and always unregisters itself; onLost instead re-requests the network with this
 * same callback so the fetch is retried.
 */
package com.google.android.clockwork.wcs.ios.notification.icon;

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
import android.net.Uri;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.ios.notification.IosAppLookupApiClient$SearchResult;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeIosCounter;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.Closer;
import com.google.common.io.FileWriteMode;
import com.google.common.util.concurrent.SettableFuture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NetworkCallback that fetches the app icon for a bundle ID once a network is available,
 * and requests the network again if it is lost.
 */
public final class IconNetworkCallback extends ConnectivityManager.NetworkCallback {
    final String bundleId;
    /**
     * Completed by onAvailable with the bitmap, or with null on each failure that method handles.
     */
    final SettableFuture bitmapFuture;
    final AppIconRegistry registry;
    /**
     * Kept so onLost can ask for the same kind of network again with this callback.
     */
    final NetworkRequest networkRequest;

    public IconNetworkCallback(AppIconRegistry registry, String bundleId, SettableFuture bitmapFuture,
                        NetworkRequest networkRequest) {
        this.registry = registry;
        this.bundleId = bundleId;
        this.bitmapFuture = bitmapFuture;
        this.networkRequest = networkRequest;
    }

    @Override // ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        LogUtil.logDOrNotUser("AppIconRegistry", "Network available. Checking if icon needs to be downloaded");
        AppIconRegistry appIconRegistry = registry;
        try {
            File cacheDir = appIconRegistry.context.getCacheDir();
            DefaultWcsLogger wcsLogger;
            MonotoneClock clock;
            IosAppLookupApiClient appLookupApiClient;
            Bitmap iconMask;
            // The fields are copied under the registry's lock, the same lock setAppLookupApiClient
            // takes, so this run uses a single lookup client even if it is replaced midway.
            synchronized (appIconRegistry) {
                wcsLogger = appIconRegistry.wcsLogger;
                clock = appIconRegistry.clock;
                appLookupApiClient = appIconRegistry.appLookupApiClient;
                iconMask = appIconRegistry.iconMask;
            }

            DefaultWcsLogger wcsLogger2 = wcsLogger;
            MonotoneClock clock2 = clock;
            IosAppLookupApiClient appLookupApiClient2 = appLookupApiClient;
            Bitmap bitmap = iconMask;
            String requestedBundleId = bundleId;

            SettableFuture bitmapFuture = this.bitmapFuture;

            Bitmap returnedBitmap;

            LogUtil.logDOrNotUser("IconFetcher", "Trying to get app icon for %s from cache or "
                    + "download it.", requestedBundleId);
            // Counted once per network-available run, before any cache or network work.
            wcsLogger2.incrementCounter(HomeCounter.WEAR_HOME_IOS_APP_ICON_REQUEST);
            String cacheBaseName = AppIconRegistryUtils.cacheBaseNameForBundleId(requestedBundleId);
            // A null name means hashing failed, and without it no cache file can be located. The
            // future completes with null and the rest of the pipeline is skipped, though the map
            // entry is still removed below.
            if (cacheBaseName == null) {
                LogUtil.logE("IconFetcher", "No valid cache ID to get an icon.");
                wcsLogger2.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_CACHE_NAME_GENERATOR_EXCEPTION);
                bitmapFuture.set(null);
            } else {
                CacheFileProvider fileProvider = new CacheFileProvider(cacheDir, cacheBaseName);
                // The metadata read here and the metadata written after a download both use this
                // provider's metadata file.
                CacheMetadata metadata = new CacheMetadata.Builder(
                        fileProvider.getCachedMetadataFile(),
                        clock2, wcsLogger2).build();
                MetadataProvider metadataProvider = new MetadataProvider(requestedBundleId, fileProvider,
                        metadata, clock2, wcsLogger2, appLookupApiClient2);

                // Refresh the app info (icon URL) when the cached one has expired.
                CacheMetadata currentMetadata = metadataProvider.metadata;
                // Expiry times are stored in seconds and compared in milliseconds. An expiry of
                // 1,000 s is 1,000,000 ms, so at a clock time of 1,000,500 ms the app info is
                // stale and is fetched again.
                if (TimeUnit.SECONDS.toMillis(currentMetadata.urlExpirationTimeSeconds)
                        < currentMetadata.clock.getCurrentTimeMs()) {
                    LogUtil.logDOrNotUser("MetadataProvider", "Getting updated app info for %s",
                            metadataProvider.bundleId);
                    metadataProvider.wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_IOS_APP_ICON_URL_REQUEST);
                    IosAppLookupApiClient lookupClient = metadataProvider.appLookupApiClient;
                    String lookupBundleId = metadataProvider.bundleId;
                    MonotoneClock lookupClock = metadataProvider.clock;
                    DefaultWcsLogger lookupLogger = metadataProvider.wcsLogger;
                    LogUtil.logD("AltAppLookupApiClient", "Trying to load app info for %s", lookupBundleId);
                    IosAppLookupApiClient$SearchResult searchResult;
                    try {
                        String localeCountry = lookupClient.localeCountry;
                        DefaultWcsLogger clientLogger = lookupClient.wcsLogger;
                        String lookupUrl;
                        try {
                            // Encoding keeps characters such as '&' or spaces in the bundle ID
                            // from breaking the query string.
                            String encodedBundleId = URLEncoder.encode(lookupBundleId, "UTF-8");
                            // Counted for every request whose bundle ID encodes, before the
                            // country is validated.
                            clientLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WITH_LOCALE_COUNTRY);
                            // A missing or unrecognised locale country becomes an empty country
                            // parameter instead of aborting the lookup. The code is uppercased
                            // before the membership test, so lower- and upper-case codes match the
                            // same entry.
                            if (localeCountry == null) {
                                clientLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WITH_US_COUNTRY_AS_FALLBACK);
                                localeCountry = "";
                            } else if (!IosAppLookupApiClient.APP_STORE_COUNTRY_CODES.contains(Ascii.toUpperCase(localeCountry))) {
                                clientLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WRONG_COUNTRY);
                                localeCountry = "";
                            }
                            lookupUrl = String.format("https://itunes.apple.com/lookup?bundleId=%s&country=%s",
                                    encodedBundleId, localeCountry);
                        } catch (UnsupportedEncodingException e) {
                            LogUtil.logE("AltAppLookupApiClient", e, "Failed to encode UTF-8");
                            lookupUrl = null;
                        }
                        long currentTimeMs = lookupClock.getCurrentTimeMs();
                        MetadataRequestLogger metadataRequestLogger = new MetadataRequestLogger(lookupLogger);
                        // The current time is passed in whole seconds; for example 1,234,567 ms
                        // becomes 1,234 s.
                        HttpGetClient.Response lookupResponse = HttpGetClient.doHttpGet(lookupUrl,
                                currentTimeMs / 1000, metadataRequestLogger);
                        if (lookupResponse == null) {
                            LogUtil.logE("AltAppLookupApiClient", "Failed to download app info for " + lookupBundleId);
                            searchResult = null;
                        } else {
                            String responseBody = new String(lookupResponse.responseData);
                            // Only the first element of the results array is used. An empty array
                            // or a malformed body throws JSONException, which the catch below
                            // turns into a null result.
                            JSONObject appInfo = new JSONObject(responseBody).getJSONArray("results")
                                    .getJSONObject(0);
                            searchResult = new IosAppLookupApiClient$SearchResult();
                            searchResult.result = appInfo;
                            // The app info is kept for at least 30 minutes. At 1,000 s with a
                            // response expiry of 1,200 s, the result expires at max(1,200, 2,800)
                            // = 2,800 s.
                            searchResult.epochExpirationTimeSeconds = Math.max(lookupResponse.epochExpirationTimeSeconds,
                                    currentTimeMs / 1000 + 1800L);
                        }
                    } catch (JSONException e) {
                        lookupClient.wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_METADATA_RESPONSE_PARSE_FAIL);
                        LogUtil.logE("AltAppLookupApiClient", e, "Failed to parse app info response");
                        searchResult = null;
                    }
                    // On failure the old metadata stays in place, so a previously cached icon URL
                    // and image can still be used.
                    if (searchResult == null) {
                        LogUtil.logW("MetadataProvider", "Failed to update app info; falling back on cache");
                        metadataProvider.wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_IOS_APP_ICON_URL_FAILURE);
                    } else {
                        LogUtil.logDOrNotUser("MetadataProvider", "Got updated app info");
                        metadataProvider.wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_URL_REQUEST_SUCCESS);
                        CacheMetadata oldMetadata = metadataProvider.metadata;
                        MonotoneClock metadataClock = metadataProvider.clock;
                        Uri newIconUrl = AppIconRegistryUtils.rewriteIconUrlAsSecure(searchResult,
                                metadataProvider.wcsLogger);
                        // A changed icon URL invalidates the cached icon.
                        long newIconExpirationTimeSeconds = !Objects.equals(newIconUrl, oldMetadata.iconUrl) ? 0L
                                : oldMetadata.iconExpirationTimeSeconds;
                        // Built from the clock alone rather than copied from the old metadata,
                        // with the URL expiry taken from the lookup result.
                        CacheMetadata.Builder metadataBuilder = new CacheMetadata.Builder(metadataClock);
                        metadataBuilder.urlExpirationTimeSeconds = searchResult.epochExpirationTimeSeconds;
                        metadataBuilder.iconExpirationTimeSeconds = newIconExpirationTimeSeconds;
                        metadataBuilder.iconUrl = newIconUrl;
                        metadataProvider.metadata = metadataBuilder.build();
                    }
                } else {
                    LogUtil.logDOrNotUser("MetadataProvider", "Reusing recently-cached app info for %s",
                            metadataProvider.bundleId);
                    metadataProvider.wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_IOS_APP_ICON_URL_CACHE_HIT);
                }

                // Reached after either metadata path above. A null URL, for example when the HTTPS
                // rewrite was rejected, ends the fetch with a null future value.
                if (metadataProvider.metadata == null || metadataProvider.metadata.iconUrl == null) {
                    LogUtil.logE("IconFetcher", "No app icon URL available by web or cache; abandoning");
                    wcsLogger2.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_METADATA_WITH_NO_ICON);
                    returnedBitmap = null;
                } else {
                    CacheMetadata cacheMetadata = metadataProvider.metadata;
                    long iconExpirationTimeSeconds = cacheMetadata.iconExpirationTimeSeconds;
                    // Uses the same seconds-to-milliseconds comparison as the app-info check, so a
                    // reset expiry of 0 always lands in this branch.
                    if (TimeUnit.SECONDS.toMillis(iconExpirationTimeSeconds) < cacheMetadata.clock.getCurrentTimeMs()) {
                        LogUtil.logDOrNotUser("CacheBitmapProvider", "Icon is expired or doesn't exist in the cache");
                        LogUtil.logDOrNotUser("CacheBitmapProvider", "Attempting to update cached image");
                        Uri iconUrl = metadataProvider.metadata.iconUrl;
                        long nowSeconds = clock.getCurrentTimeMs() / 1000;
                        BitmapRequestLogger bitmapRequestLogger = new BitmapRequestLogger(wcsLogger2);
                        // Icon downloads are counted through BitmapRequestLogger, apart from the
                        // lookup counters.
                        HttpGetClient.Response response = HttpGetClient.doHttpGet(iconUrl.toString(), nowSeconds, bitmapRequestLogger);
                        // A body that is not a decodable image counts as a failed download.
                        Bitmap downloadedBitmap = response == null ? null
                                : BitmapFactory.decodeByteArray(response.responseData, 0, response.responseData.length);
                        if (downloadedBitmap == null) {
                            wcsLogger2.incrementCounter(HomeCounter.WEAR_HOME_IOS_APP_ICON_BITMAP_FAILURE);
                            returnedBitmap = null;
                        } else {
                            int width = downloadedBitmap.getWidth();
                            int height = downloadedBitmap.getHeight();
                            Rect rect = new Rect(0, 0, width, height);
                            // The output has the downloaded image's size and pixel config. The
                            // mask is scaled into the same rectangle whatever its own size.
                            returnedBitmap = Bitmap.createBitmap(width, height, downloadedBitmap.getConfig());
                            Canvas canvas = new Canvas(returnedBitmap);
                            // Copying gives a mutable bitmap to composite on, since
                            // decodeByteArray returns an immutable bitmap by default.
                            canvas.drawBitmap(downloadedBitmap, null, rect, new Paint());
                            // Clip the downloaded icon to the shape of the icon mask.
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            // DST_IN keeps the icon's pixels but multiplies their alpha by the
                            // mask's alpha, so areas where the mask is transparent become
                            // transparent in the result.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                            canvas.drawBitmap(bitmap, null, rect, paint);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // PNG keeps the alpha channel the mask produced; the quality value has
                            // no effect on this lossless format.
                            returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                            // Copies the current metadata and replaces only the icon expiry,
                            // taking the new value from the image response.
                            CacheMetadata.Builder builder = new CacheMetadata.Builder(metadataProvider.metadata, clock);
                            builder.iconExpirationTimeSeconds = response.epochExpirationTimeSeconds;
                            CacheMetadata newMetadata = builder.build();
                            wcsLogger2.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_SAVE_BITMAP_TO_CACHE_ATTEMPT);
                            try {
                                CacheFileProvider cacheFileProvider = metadataProvider.fileProvider;
                                File metadataFile = cacheFileProvider.getCachedMetadataFile();
                                File imageFile = CacheBitmapProvider.imageFile(metadataProvider);
                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                // An empty mode set means APPEND is absent, so the image file is
                                // truncated and overwritten rather than appended to.
                                ImmutableSet writeModes = ImmutableSet.copyOf(new FileWriteMode[0]);
                                Preconditions.checkNotNull(byteArray);
                                // The Closer closes the stream even if write or flush throws, and
                                // rethrow keeps the original exception as the one that propagates.
                                Closer closer = Closer.create();
                                try {
                                    OutputStream outputStream = new FileOutputStream(imageFile,
                                            writeModes.contains(FileWriteMode.APPEND));
                                    closer.register(outputStream);
                                    outputStream.write(byteArray);
                                    outputStream.flush();
                                } catch (Throwable t) {
                                    throw closer.rethrow(t);
                                } finally {
                                    closer.close();
                                }
                                // The metadata file is written only after the image write
                                // succeeded, because a failed image write jumps straight to the
                                // catch.
                                PrintWriter printWriter = new PrintWriter(metadataFile);
                                printWriter.printf("", Long.valueOf(newMetadata.iconExpirationTimeSeconds), newMetadata.iconUrl, Long.valueOf(newMetadata.urlExpirationTimeSeconds));
                                printWriter.close();
                            } catch (IOException e) {
                                LogUtil.logE("CacheBitmapProvider", e, "Failed to write new image into cache");
                                wcsLogger2.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_SAVE_BITMAP_TO_CACHE_ATTEMPT_FAIL);
                            }
                        }
                    } else {
                        LogUtil.logDOrNotUser("CacheBitmapProvider", "Bitmap cache hit");
                        wcsLogger2.incrementCounter(HomeCounter.WEAR_HOME_IOS_APP_ICON_BITMAP_CACHE_HIT);
                        LogUtil.logDOrNotUser("CacheBitmapProvider", "Using cached app icon");
                        // The image file is read only when the metadata says the icon is fresh. A
                        // missing or unreadable file gives the future null; it does not trigger a
                        // download.
                        Bitmap bitmapFromFile = AppIconRegistryUtils.getBitmapFromFile(CacheBitmapProvider.imageFile(metadataProvider));
                        boolean missing = bitmapFromFile == null;
                        LogUtil.logDOrNotUser("CacheBitmapProvider", missing ? "Cache bitmap wasn't found" : "Cache bitmap was found");
                        wcsLogger2.incrementCounter(missing ? HomeIosCounter.WEAR_HOME_IOS_APP_ICON_GET_BITMAP_FROM_FILE_FAIL : HomeIosCounter.WEAR_HOME_IOS_APP_ICON_GET_BITMAP_FROM_FILE);
                        returnedBitmap = bitmapFromFile;
                    }
                }
                // Set once per run on the path that has a cache name; the null-name path sets it
                // above.
                bitmapFuture.set(returnedBitmap);
            }
            // Removal comes after the future is completed. It is skipped if an exception escapes
            // the body, though the finally block still unregisters.
            appIconRegistry.currentBitmapFuturesMap.remove(this.bundleId);
        } finally {
            // Unregistering in finally stops further onAvailable or onLost calls for this
            // callback, whichever path ran above.
            appIconRegistry.connectivityManager.unregisterNetworkCallback(this);
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        LogUtil.logDOrNotUser("AppIconRegistry", "Network lost, retrying");
        registry.wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_NETWORK_RETRYING);
        ConnectivityManager connectivityManager = registry.connectivityManager;
        NetworkRequest networkRequest = this.networkRequest;
        // Re-registering with the same request and callback means the next available network runs
        // onAvailable again, which redoes the whole fetch starting from the metadata check.
        connectivityManager.requestNetwork(networkRequest, this);
    }
}
