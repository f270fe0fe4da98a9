/*
 * Decides which available tiles need a new screenshot and requests a preview for each of them. If
 * a tile's asset is already held in memory, its row in the screenshot table is read, and the tile
 * is skipped when that row is recent enough and was taken in the current locale. Tiles with no
 * asset in memory are always requested. Each request looks the tile up in the configuration store.
 * It either hands a static preview bitmap straight to the callback or, for type 0 tiles without
 * one, registers the callback under a new id and asks the provider to render the tile. The Boolean
 * result drives the repeated schedule that is set up after stored screenshots are restored.
 */
package com.google.android.clockwork.wcs.tiles.config;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.CursorUtil;
import android.content.ComponentName;
import android.database.Cursor;
import android.graphics.Bitmap;

import com.google.android.clockwork.common.concurrent.AbstractCwCallable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.wcs.tiles.database.AutoValue_TileScreenshotEntity;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotCache;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao_Impl;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotEntity;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotEntity$Builder;
import com.google.android.clockwork.wcs.tiles.dataproviders.TileConfig;
import com.google.android.clockwork.wcs.tiles.screenshots.NoCacheTileScreenshotStore;
import com.google.android.clockwork.wcs.tiles.screenshots.NoCacheTileScreenshotStoreUpdateEndedCallback;
import com.google.android.clockwork.wcs.tiles.screenshots.TileScreenshotAssetKeyGenerator;
import com.google.android.clockwork.wcs.tiles.screenshots.TileScreenshotStore;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

import java.util.List;
import java.util.Locale;

final class TileConfigurationDataItemWriter$2 extends AbstractCwCallable {
    final TileConfigurationDataItemWriter writer;

    public TileConfigurationDataItemWriter$2(final TileConfigurationDataItemWriter writer) {
        super("TileDataItemWriter_requestTilePreviews");
        this.writer = writer;
    }

    /**
     * The result is true whenever at least one tile got past the freshness check, because every
     * path after that check sets requestedAny. It is false only for an empty list or when every
     * tile is still fresh.
     */
    @Override
    public final Object call() {
        // The list is read once per run; tiles in a list assigned later are handled by the next
        // run.
        List availableTiles = this.writer.availableTiles;
        int size = availableTiles.size();
        int requestCount = 0;
        boolean requestedAny = false;
        for (int index = 0; index < size; index++) {
            TileProvider tileProvider = (TileProvider) availableTiles.get(index);
            String assetKey = TileScreenshotAssetKeyGenerator.generate(tileProvider.getComponentName());
            // The database is consulted only when an asset is held in memory, so a tile with a
            // fresh row but no loaded asset is still requested.
            if (this.writer.tileScreenshotAssets.get(assetKey) != null) {
                TileScreenshotCache screenshotCache = this.writer.screenshotCache;
                TileScreenshotDao screenshotDatabase = screenshotCache.screenshotDatabase;
                // The pooled query has to be released, and the finally block does this along with
                // closing the cursor.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tile_screenshot WHERE asset_key = ?", 1);
                if (assetKey == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, assetKey);
                }
                TileScreenshotDao_Impl dao = (TileScreenshotDao_Impl) screenshotDatabase;
                Cursor cursor = dao.__db.query(query);
                TileScreenshotEntity entity;
                try {
                    // Each column lookup throws if the table lacks that column.
                    int assetKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_key");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int localeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locale");
                    int homeVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_version");
                    int packageVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_version");
                    // Only the first matching row is used. No row gives a null entity, which falls
                    // through to a request.
                    if (cursor.moveToFirst()) {
                        String cachedAssetKey = cursor.isNull(assetKeyIndex) ? null : cursor.getString(assetKeyIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        String cachedLocale = cursor.isNull(localeIndex) ? null : cursor.getString(localeIndex);
                        String homeVersion = cursor.isNull(homeVersionIndex) ? null : cursor.getString(homeVersionIndex);
                        String packageVersion = cursor.isNull(packageVersionIndex) ? null : cursor.getString(packageVersionIndex);
                        TileScreenshotEntity$Builder builder = TileScreenshotEntity.builder();
                        builder.setAssetKey(cachedAssetKey);
                        builder.setTimestamp(timestamp);
                        builder.setLocale(cachedLocale);
                        builder.setHomeVersion(homeVersion);
                        builder.setPackageVersion(packageVersion);
                        entity = builder.build();
                    } else {
                        entity = null;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                long currentTimeMs = screenshotCache.clock.getCurrentTimeMs();
                Locale locale = Locale.getDefault();
                // Skip tiles whose cached screenshot is still fresh and taken in the current locale.
                if (entity != null) {
                    AutoValue_TileScreenshotEntity cachedEntity = (AutoValue_TileScreenshotEntity) entity;
                    long timestamp = cachedEntity.timestamp;
                    // Example: with a cached timestamp of 1000, a current time of 5000 and a TTL
                    // of 10000, the age of 4000 is under the TTL, so the tile is skipped if the
                    // locale matches. A timestamp later than the current time fails the first test
                    // and forces a request.
                    if (currentTimeMs >= timestamp
                            && currentTimeMs - timestamp < (Long) GKeys.TILE_SCREENSHOT_CACHE_TTL.get()
                            && locale.getDisplayName().equals(cachedEntity.locale)) {
                        continue;
                    }
                }
            }
            // This counts every tile that reaches the request stage, including tiles later found
            // to be unknown or to have no preview.
            requestCount++;
            TileScreenshotStore tileScreenshotStore = this.writer.screenshotStore;
            ComponentName componentName = tileProvider.getComponentName();
            // Each requested tile gets its own callback, tied to this callable so that it can
            // reach the writer.
            TileConfigurationDataItemWriter$2$$ExternalSyntheticLambda0 previewCallback = new TileConfigurationDataItemWriter$2$$ExternalSyntheticLambda0(this);
            NoCacheTileScreenshotStore noCacheTileScreenshotStore = (NoCacheTileScreenshotStore) tileScreenshotStore;
            // The tile is looked up again in the store's own current list, which is read
            // separately from the writer's availableTiles.
            List storeTiles = ((TileConfigurationStore) noCacheTileScreenshotStore.tileConfigurationStore.get()).getAvailableTiles();
            int storeTileCount = storeTiles.size();
            TileProvider matchingProvider = null;
            int storeIndex = 0;
            while (storeIndex < storeTileCount) {
                TileProvider candidate = (TileProvider) storeTiles.get(storeIndex);
                storeIndex++;
                if (candidate.getComponentName().equals(componentName)) {
                    matchingProvider = candidate;
                    break;
                }
            }
            // An unknown tile still sets requestedAny, so the schedule keeps retrying until its
            // attempts run out.
            if (matchingProvider == null) {
                LogUtil.logW("NoCacheTSStore", "Requested tile component name does not exist " + componentName);
                requestedAny = true;
            } else {
                switch (matchingProvider.getTileType()) {
                    case 0: {
                        Bitmap previewBitmap = noCacheTileScreenshotStore.previewProvider.getPreviewBitmap(componentName, 0, noCacheTileScreenshotStore.screenWidth, noCacheTileScreenshotStore.screenHeight);
                        if (previewBitmap != null) {
                            // The callback is invoked right here on this thread; it moves its own
                            // work onto the executor.
                            previewCallback.onPreviewLoaded(componentName, previewBitmap);
                            requestedAny = true;
                            break;
                        }
                        // No static preview available, so ask the provider to render the tile.
                        synchronized (noCacheTileScreenshotStore.lock) {
                            noCacheTileScreenshotStore.callbacks.put(noCacheTileScreenshotStore.currentId, previewCallback);
                            noCacheTileScreenshotStore.componentNames.put(noCacheTileScreenshotStore.currentId, componentName);
                            noCacheTileScreenshotStore.dataRequester.requestUpdateFromProvider(new TileConfig(noCacheTileScreenshotStore.currentId, componentName), NoCacheTileScreenshotStoreUpdateEndedCallback.INSTANCE);
                            noCacheTileScreenshotStore.currentId++;
                        }
                        requestedAny = true;
                        break;
                    }
                    case 1: {
                        // Type 1 tiles use only a static preview. If none comes back, nothing is
                        // delivered, but the tile still counts as requested.
                        Bitmap previewBitmap = noCacheTileScreenshotStore.previewProvider.getPreviewBitmap(componentName, 1, noCacheTileScreenshotStore.screenWidth, noCacheTileScreenshotStore.screenHeight);
                        if (previewBitmap != null) {
                            previewCallback.onPreviewLoaded(componentName, previewBitmap);
                        }
                        requestedAny = true;
                        break;
                    }
                    default:
                        LogUtil.logW("NoCacheTSStore", "Unknown tile type for tile " + componentName);
                        requestedAny = true;
                        break;
                }
            }
        }
        LogUtil.logD("TileDataItemWriter", "Requested %d screenshot(s)", Integer.valueOf(requestCount));
        return requestedAny;
    }
}
