/*
 * Loads an app icon for one package once a network is available, hands the result to a callback
 * and caches it on disk. The constructor stores the registry, package name, callback and network
 * request. onAvailable then copies the shared dependencies from the registry and reads a
 * three-line metadata file. It refreshes app info from a lookup web service when that info has
 * expired, and downloads and masks the icon when the cached bitmap has expired. onAvailable always
 * unregisters this callback, and onLost re-requests the network with the same request so that
 * onAvailable runs again later.
 */
package unnamed;

import dagger.internal.SetFactory;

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

import com.google.common.base.Preconditions;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Waits for a network connection, then loads the app icon for a bundle id from the cache or the
 * web and hands it to the callback.
 */
final class AppIconNetworkCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Source of the context, dependencies, pending-request map and connectivity manager used on
     * every run.
     */
    final AppIconRegistry registry;
    final String packageName;
    /**
     * Receives one result per completed run: the icon bitmap, or null when no icon could be found,
     * downloaded or decoded.
     */
    final BitmapCallback2 callback;
    /**
     * Kept so onLost can register this same callback again with the same request.
     */
    final NetworkRequest request;

    public AppIconNetworkCallback(AppIconRegistry registry, String str, BitmapCallback2 bitmapCallback, NetworkRequest networkRequest) {
        this.registry = registry;
        this.packageName = str;
        this.callback = bitmapCallback;
        this.request = networkRequest;
    }

    /**
     * The labeled block lets early failures jump straight to removing the pending request, and the
     * outer finally unregisters this callback even if a step throws.
     */
    @Override
    public final void onAvailable(Network network) {
        LogUtil.debug("AppIconRegistry", "Network available. Checking if icon needs to be downloaded");
        try {
            loadIcon: {
                File cacheDir = this.registry.context.getCacheDir();
                TileWrapper eventLogger;
                HttpGetClient apiClient;
                ElapsedTimes clock;
                AppLookupConfig appLookupConfig;
                Bitmap defaultIcon;
                // Reads the registry's dependencies into locals once, so the rest of the run uses
                // one set even if setAppLookupConfig replaces the config in the meantime.
                synchronized ("AppIconRegistry.this") {
                    AppIconRegistry registry = this.registry;
                    eventLogger = registry.eventLogger;
                    apiClient = registry.apiClient;
                    clock = registry.clock;
                    appLookupConfig = registry.appLookupConfig;
                    defaultIcon = registry.defaultIcon;
                }
                LogUtil.debugf("IconFetcher", "Trying to get app icon for %s from cache or download it.", this.packageName);
                eventLogger.logEvent(WearHomeIosAppIconMetric.WEAR_HOME_IOS_APP_ICON_REQUEST);
                // The key is derived from a hash of the package name, so the same package always
                // maps to the same cache files. Null means hashing failed, and the run ends with a
                // null result.
                String cacheKey = AppIconRegistryUtils.toCacheKey(this.packageName);
                if (cacheKey == null) {
                    LogUtil.error("IconFetcher", "No valid cache ID to get an icon.");
                    eventLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_CACHE_NAME_GENERATOR_EXCEPTION);
                    this.callback.onResult(null);
                    break loadIcon;
                }
                IconCacheFiles cacheFiles = new IconCacheFiles(cacheDir, cacheKey);
                File cachedMetadataFile = cacheFiles.metadataFile();

                // The cached metadata file holds the bitmap expiry, the icon URI and the metadata expiry, one per line.
                Uri cachedIconUri = null;
                // If parsing fails partway, values read before the failure are kept, and the
                // metadata expiry is reset to 0 so the app-info refresh below is taken.
                long cachedBitmapExpiry = 0L;
                long cachedMetadataExpiry;
                FileInputStream stream = null;
                try {
                    stream = new FileInputStream(cachedMetadataFile);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
                    LogUtil.debug("CacheMetadata", "Found cached metadata, checking validity");
                    // A missing line makes readLine return null, which Long.parseLong rejects with
                    // NumberFormatException, so it is handled like a corrupt value.
                    cachedBitmapExpiry = Long.parseLong(reader.readLine());
                    cachedIconUri = Uri.parse(reader.readLine());
                    cachedMetadataExpiry = Long.parseLong(reader.readLine());
                } catch (NumberFormatException e) {
                    IconCacheSupport.reportError("Invalid expiration time in metadata file", e, eventLogger);
                    cachedMetadataExpiry = 0L;
                } catch (IOException e) {
                    IconCacheSupport.reportError("Failed to load cache metadata file", e, eventLogger);
                    cachedMetadataExpiry = 0L;
                } finally {
                    if (stream != null) {
                        StreamUtils.closeQuietly(stream);
                    }
                }

                AppIconMetadata cachedMetadata = IconCacheSupport.createMetadata(cachedMetadataExpiry,
                        cachedBitmapExpiry, cachedIconUri, clock);
                MetadataProvider provider = new MetadataProvider(this.packageName, cacheFiles, cachedMetadata,
                        clock, eventLogger, appLookupConfig, apiClient);
                AppIconMetadata metadata = (AppIconMetadata) provider.metadata;
                // Expiries are stored in seconds and compared in milliseconds: an expiry of 5,000
                // s becomes 5,000,000 ms, so cached metadata is reused while the clock reads at
                // most that value.
                if (TimeUnit.SECONDS.toMillis(metadata.metadataExpiry) >= metadata.clock.currentTimeMillis()) {
                    LogUtil.debugf("MetadataProvider", "Reusing recently-cached app info for %s", provider.bundleId);
                    ((TileWrapper) provider.eventLogger).logEvent(WearHomeIosAppIconMetric.WEAR_HOME_IOS_APP_ICON_URL_CACHE_HIT);
                } else {
                    LogUtil.debugf("MetadataProvider", "Getting updated app info for %s", provider.bundleId);
                    ((TileWrapper) provider.eventLogger).logEvent(WearHomeIosAppIconMetric.WEAR_HOME_IOS_APP_ICON_URL_REQUEST);
                    AppLookupConfig lookupConfig = (AppLookupConfig) provider.lookupConfig;
                    String bundleId = (String) provider.bundleId;
                    ElapsedTimes providerClock = (ElapsedTimes) provider.clock;
                    TileWrapper providerLogger = (TileWrapper) provider.eventLogger;
                    LogUtil.verbosef("AltAppLookupApiClient", "Trying to load app info for %s", bundleId);
                    CachedResponse appInfo;
                    try {
                        String url;
                        String country = lookupConfig.country;
                        TileWrapper configLogger = lookupConfig.eventLogger;
                        try {
                            // The bundle id is URL-encoded so that characters such as spaces or
                            // ampersands cannot break the query string.
                            String encodedBundleId = URLEncoder.encode(bundleId, "UTF-8");
                            configLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WITH_LOCALE_COUNTRY);
                            // A missing or unsupported country is replaced by an empty string, so
                            // the query carries an empty country parameter and not the rejected
                            // value.
                            if (country == null) {
                                configLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WITH_US_COUNTRY_AS_FALLBACK);
                                country = "";
                            } else if (!AppLookupConfig.SUPPORTED_COUNTRIES.contains(StringUtil.normalizeCase(country))) {
                                configLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_URL_REQUEST_WRONG_COUNTRY);
                                country = "";
                            }
                            url = String.format("https://itunes.apple.com/lookup?bundleId=%s&country=%s",
                                    encodedBundleId, country);
                        } catch (UnsupportedEncodingException e) {
                            LogUtil.errorWithThrowable("AltAppLookupApiClient", e, "Failed to encode UTF-8");
                            url = null;
                        }
                        // The current time is passed in seconds, truncated from milliseconds, the
                        // same unit as the stored expiries.
                        CachedResponse response = HttpGetClient.download(url,
                                providerClock.currentTimeMillis() / 1000L, new DownloadLogger(providerLogger, 0));
                        if (response == null) {
                            LogUtil.error("AltAppLookupApiClient",
                                    TimerEvent.concatTwo(bundleId, "Failed to download app info for "));
                            appInfo = null;
                        } else {
                            String body = new String((byte[]) response.body);
                            // Only the first entry of the results array is used. An empty array or
                            // a missing key makes org.json throw JSONException, which leads to the
                            // cache fallback below.
                            JSONObject result = new JSONObject(body).getJSONArray("results").getJSONObject(0);
                            appInfo = new CachedResponse();
                            appInfo.body = result;
                            // App info is kept for at least 30 minutes.
                            appInfo.maxAgeSeconds = Math.max(response.maxAgeSeconds, 1800L);
                        }
                    } catch (JSONException e) {
                        lookupConfig.eventLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_METADATA_RESPONSE_PARSE_FAIL);
                        LogUtil.errorWithThrowable("AltAppLookupApiClient", e, "Failed to parse app info response");
                        appInfo = null;
                    }
                    // Without fresh app info the provider's existing metadata stays in place, so a
                    // previously cached icon URI can still be used.
                    if (appInfo == null) {
                        LogUtil.warn("MetadataProvider", "Failed to update app info; falling back on cache");
                        ((TileWrapper) provider.eventLogger).logEvent(WearHomeIosAppIconMetric.WEAR_HOME_IOS_APP_ICON_URL_FAILURE);
                    } else {
                        LogUtil.debug("MetadataProvider", "Got updated app info");
                        ((TileWrapper) provider.eventLogger).logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_URL_REQUEST_SUCCESS);
                        AppIconMetadata oldMetadata = (AppIconMetadata) provider.metadata;
                        ElapsedTimes metadataClock = (ElapsedTimes) provider.clock;
                        TileWrapper metadataLogger = (TileWrapper) provider.eventLogger;
                        String artworkUrl;
                        if (appInfo.body == null) {
                            artworkUrl = null;
                        } else {
                            // optString returns an empty string, not null, when the key is absent.
                            // That empty URI then fails the https check below and counts as a
                            // rewrite failure.
                            artworkUrl = ((JSONObject) appInfo.body).optString("artworkUrl60");
                        }
                        Uri artworkUri = artworkUrl == null ? null : Uri.parse(artworkUrl);
                        Uri iconUri;
                        if (artworkUri == null) {
                            iconUri = null;
                        } else {
                            // Rewrite the plain http icon host to its ssl counterpart.
                            String secureUrl = AppIconRegistryUtils.ICON_URL_PATTERN.matcher(artworkUri.toString())
                                    .replaceAll("https://$1-ssl$2");
                            if (!secureUrl.startsWith("https")) {
                                secureUrl = null;
                            }
                            if (secureUrl == null) {
                                iconUri = null;
                            } else {
                                iconUri = Uri.parse(secureUrl);
                            }
                        }
                        // A null icon URI is still stored, which makes the check after this block
                        // end the run with a null result.
                        if (iconUri == null) {
                            metadataLogger.logEvent(WearHomeIosAppIconMetric.WEAR_HOME_IOS_APP_ICON_URL_REWRITE_FAILURE);
                            LogUtil.warn("AppIconRegistryUtils", "Icon URL rewriting was failed");
                        }
                        // A changed icon URI zeroes the bitmap expiry so the new icon is
                        // downloaded, while an unchanged URI keeps the cached bitmap's expiry.
                        // Objects.equals also treats two nulls as equal.
                        long bitmapExpiry = !Objects.equals(iconUri, oldMetadata.iconUri) ? 0L : oldMetadata.bitmapExpiry;
                        provider.metadata = IconCacheSupport.createMetadata(appInfo.maxAgeSeconds, bitmapExpiry,
                                iconUri, metadataClock);
                    }
                }

                Bitmap bitmap;
                AppIconMetadata currentMetadata = (AppIconMetadata) provider.metadata;
                // Reached with either the cached or the refreshed metadata. Without an icon URI
                // there is nothing to load or download.
                if (currentMetadata == null || currentMetadata.iconUri == null) {
                    LogUtil.error("IconFetcher", "No app icon URL available by web or cache; abandoning");
                    eventLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_METADATA_WITH_NO_ICON);
                    this.callback.onResult(null);
                    break loadIcon;
                }
                // Uses the same seconds-to-milliseconds comparison as the metadata check. A zero
                // bitmap expiry, as set when the URI changed or the file was unreadable, always
                // falls through to a download.
                if (TimeUnit.SECONDS.toMillis(currentMetadata.bitmapExpiry) >= currentMetadata.clock.currentTimeMillis()) {
                    LogUtil.debug("CacheBitmapProvider", "Bitmap cache hit");
                    eventLogger.logEvent(WearHomeIosAppIconMetric.WEAR_HOME_IOS_APP_ICON_BITMAP_CACHE_HIT);
                    LogUtil.debug("CacheBitmapProvider", "Using cached app icon");
                    // A valid expiry does not guarantee the file exists or decodes. A null bitmap
                    // here is logged and passed to the callback as is.
                    bitmap = AppIconRegistryUtils.loadCachedBitmap(IconCacheSupport.bitmapFile(provider));
                    boolean missing = bitmap == null;
                    String message = missing ? "Cache bitmap wasn't found" : "Cache bitmap was found";
                    WearHomeIosAppIconEvent event = missing
                            ? WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_GET_BITMAP_FROM_FILE_FAIL
                            : WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_GET_BITMAP_FROM_FILE;
                    LogUtil.debug("CacheBitmapProvider", message);
                    eventLogger.logEvent(event);
                } else {
                    LogUtil.debug("CacheBitmapProvider", "Icon is expired or doesn't exist in the cache");
                    LogUtil.debug("CacheBitmapProvider", "Attempting to update cached image");
                    Uri iconUri = ((AppIconMetadata) provider.metadata).iconUri;
                    long nowSeconds = clock.currentTimeMillis() / 1000L;
                    CachedResponse download = HttpGetClient.download(iconUri.toString(), nowSeconds,
                            new DownloadLogger(eventLogger, 1));
                    if (download == null) {
                        eventLogger.logEvent(WearHomeIosAppIconMetric.WEAR_HOME_IOS_APP_ICON_BITMAP_FAILURE);
                        bitmap = null;
                    } else {
                        byte[] data = (byte[]) download.body;
                        Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
                        int width = source.getWidth();
                        int height = source.getHeight();
                        Rect rect = new Rect(0, 0, width, height);
                        // A new bitmap is needed because a Canvas draws only into a mutable
                        // bitmap, and decoded bitmaps are immutable by default.
                        bitmap = Bitmap.createBitmap(width, height, source.getConfig());
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawBitmap(source, null, rect, new Paint());
                        // Mask the downloaded icon with the shape of the default icon.
                        Paint maskPaint = new Paint();
                        maskPaint.setAntiAlias(true);
                        // DST_IN keeps the downloaded pixels only where the default icon,
                        // stretched to the same rectangle, is opaque, and scales their alpha by
                        // it. Transparent areas of the default icon are therefore cut out of the
                        // result.
                        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        canvas.drawBitmap(defaultIcon, null, rect, maskPaint);
                        ByteArrayOutputStream pngStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument has no effect. These encoded
                        // bytes are what gets cached.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
                        AppIconMetadata oldMetadata = (AppIconMetadata) provider.metadata;
                        // The new metadata keeps the metadata expiry and icon URI, and takes the
                        // bitmap's lifetime from the download response.
                        AppIconMetadata newMetadata = IconCacheSupport.createMetadata(oldMetadata.metadataExpiry,
                                download.maxAgeSeconds, oldMetadata.iconUri, clock);
                        eventLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_SAVE_BITMAP_TO_CACHE_ATTEMPT);
                        try {
                            File metadataFile = ((IconCacheFiles) provider.cacheFiles).metadataFile();
                            File bitmapFile = IconCacheSupport.bitmapFile(provider);
                            byte[] bytes = pngStream.toByteArray();
                            // An empty mode set lacks APPEND, so the bitmap file is overwritten
                            // rather than extended.
                            ConstantSet modes = SetFactory.of(new WriteMode[0]);
                            Preconditions.checkNotNull(bytes);
                            ResourceCloser closer = ResourceCloser.create();
                            try {
                                OutputStream fileStream = new FileOutputStream(bitmapFile, modes.contains(WriteMode.APPEND));
                                closer.register(fileStream);
                                fileStream.write(bytes);
                                fileStream.flush();
                            } catch (Throwable t) {
                                throw closer.rethrow(t);
                            } finally {
                                closer.close();
                            }
                            // The metadata is written only after the bitmap bytes are flushed, so
                            // a failed bitmap write leaves the old metadata and its expiry in
                            // place. The line order matches what the reader above parses: bitmap
                            // expiry, URI, metadata expiry.
                            PrintWriter writer = new PrintWriter(metadataFile);
                            writer.printf("%d\n%s\n%d\n", newMetadata.bitmapExpiry, newMetadata.iconUri,
                                    newMetadata.metadataExpiry);
                            writer.close();
                        } catch (IOException e) {
                            // A cache write failure is only logged, and the masked bitmap is still
                            // delivered below.
                            LogUtil.errorWithThrowable("CacheBitmapProvider", e, "Failed to write new image into cache");
                            eventLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_SAVE_BITMAP_TO_CACHE_ATTEMPT_FAIL);
                        }
                    }
                }
                // The bitmap is null here when the icon download failed or the cached file could
                // not be loaded.
                this.callback.onResult(bitmap);
            }
            // Runs after every run that reaches the end of the block, including the early null
            // results that break out of it.
            this.registry.pendingRequests.remove(this.packageName);
        } finally {
            // Unregistering in finally ensures the callback does not stay registered when a step
            // throws.
            this.registry.connectivityManager.unregisterNetworkCallback(this);
        }
    }

    @Override
    public final void onLost(Network network) {
        LogUtil.debug("AppIconRegistry", "Network lost, retrying");
        this.registry.eventLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_NETWORK_RETRYING);
        // Requesting again with this same callback means a later onAvailable repeats the whole
        // load from the start.
        this.registry.connectivityManager.requestNetwork(this.request, this);
    }

}
