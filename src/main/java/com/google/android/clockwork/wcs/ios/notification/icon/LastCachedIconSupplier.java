/*
 * Builds an icon loader for one bundle ID and seeds it with the bitmap last cached for that app,
 * when one can be read. get() reads the registry, executor and fallback bitmap from the provider
 * on each call, finds the cached PNG through CacheFileProvider, and records exactly one metric
 * counter for whichever outcome it reaches. A loader is returned in every case, and its cached
 * bitmap is null whenever no usable file was found.
 */
package com.google.android.clockwork.wcs.ios.notification.icon;

import android.graphics.Bitmap;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.imageproviders.IosIconLoader;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeIosCounter;
import com.google.common.base.Supplier;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Supplies an {@link IosIconLoader} for a bundle ID, seeded with the last cached icon bitmap
 * if one can be read from the cache.
 */
final class LastCachedIconSupplier implements Supplier<IosIconLoader> {
    private final IosNotificationAppIconProvider provider;
    private final String bundleId;

    LastCachedIconSupplier(IosNotificationAppIconProvider provider, String bundleId) {
        this.provider = provider;
        this.bundleId = bundleId;
    }

    @Override
    public final IosIconLoader get() {
        AppIconRegistry appIconRegistry = provider.appIconRegistry;
        ExecutorService executor = provider.executor;
        // Read on each call rather than in the constructor, so a fallback assigned to the provider
        // later is still passed on.
        Bitmap fallbackIconBitmap = provider.fallbackIconBitmap;

        LogUtil.logDOrNotUser("AppIconRegistry", "Getting last cached icon for %s", bundleId);
        String cacheBaseName = AppIconRegistryUtils.cacheBaseNameForBundleId(bundleId);
        Bitmap bitmap;
        // Without a base name no cache path can be formed, so this counts as a name-generation
        // failure and the loader gets no bitmap.
        if (cacheBaseName == null) {
            LogUtil.logE("AppIconRegistry", "No valid cache ID, not providing cached bitmap.");
            appIconRegistry.wcsLogger.incrementCounter(
                    HomeIosCounter.WEAR_HOME_IOS_APP_ICON_CACHE_NAME_GENERATOR_EXCEPTION);
            bitmap = null;
        } else {
            // For base name "abc" this resolves to appicon-abc.png inside the context's cache
            // directory.
            File cachedImageFile = new CacheFileProvider(appIconRegistry.context.getCacheDir(),
                    cacheBaseName).getCachedImageFile();
            if (!cachedImageFile.exists()) {
                LogUtil.logDOrNotUser("AppIconRegistry", "No cached icon for %s", bundleId);
                appIconRegistry.wcsLogger.incrementCounter(
                        HomeIosCounter.WEAR_HOME_IOS_APP_ICON_LOADER_LAST_CACHED_BITMAP_NOT_FOUND);
                bitmap = null;
            } else {
                bitmap = AppIconRegistryUtils.getBitmapFromFile(cachedImageFile);
                // A file that exists but yields no bitmap is counted separately from a missing
                // file.
                boolean cannotBeUsed = bitmap == null;
                String message = cannotBeUsed
                        ? "Cache bitmap was found, but cannot be used for ".concat(bundleId)
                        : "Cache bitmap was found for ".concat(bundleId);
                HomeIosCounter counter = cannotBeUsed
                        ? HomeIosCounter.WEAR_HOME_IOS_APP_ICON_LOADER_LAST_CACHED_BITMAP_CANNOT_BE_USED
                        : HomeIosCounter.WEAR_HOME_IOS_APP_ICON_LOADER_USED_LAST_CACHED_BITMAP;
                LogUtil.logDOrNotUser("AppIconRegistry", message);
                appIconRegistry.wcsLogger.incrementCounter(counter);
            }
        }
        // Every branch above leaves bitmap either decoded or null before reaching this point.
        return new IosIconLoader(bundleId, appIconRegistry, executor, bitmap, fallbackIconBitmap);
    }
}
