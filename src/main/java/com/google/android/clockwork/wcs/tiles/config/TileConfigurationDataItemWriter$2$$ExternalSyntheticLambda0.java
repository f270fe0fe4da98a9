/*
 * Receives a loaded tile preview bitmap and, on the writer's executor, records it as that tile's
 * current screenshot. First the cache row for the tile's asset key is deleted. Then a new row is
 * inserted with the current time and the default locale's display name, which is what the preview
 * request's freshness check later compares against. Finally the bitmap is compressed into an Asset
 * in the shared map, and a republish of the available-tiles data item is scheduled on the main
 * thread.
 */
package com.google.android.clockwork.wcs.tiles.config;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.Handler;

import android.arch.persistence.db.SupportSQLiteStatement;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.utils.AssetUtil;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotCache;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao_Impl;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotEntity;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotEntity$Builder;
import com.google.android.clockwork.wcs.tiles.screenshots.TileScreenshotAssetKeyGenerator;

import java.util.Locale;

public final class TileConfigurationDataItemWriter$2$$ExternalSyntheticLambda0 {
    public final TileConfigurationDataItemWriter$2 previewRequest;

    public TileConfigurationDataItemWriter$2$$ExternalSyntheticLambda0(TileConfigurationDataItemWriter$2 previewRequest) {
        this.previewRequest = previewRequest;
    }

    /**
     * This can be called directly on the requesting thread or later from a provider callback;
     * either way, all the work is moved onto writer.executor.
     */
    public final void onPreviewLoaded(final ComponentName componentName, final Bitmap bitmap) {
        final TileConfigurationDataItemWriter writer = previewRequest.writer;
        writer.executor.execute(new AbstractCwRunnable("TileDataItemWriter_previewLoaded") {
            @Override
            public final void run() {
                String assetKey = TileScreenshotAssetKeyGenerator.generate(componentName);
                TileScreenshotCache screenshotCache = writer.screenshotCache;

                // Drop any cached entry for this tile before recording the new one.
                TileScreenshotDao_Impl dao = (TileScreenshotDao_Impl) screenshotCache.screenshotDatabase;
                // The prepared statement is borrowed from the DAO and handed back in the finally
                // block, even if the delete throws.
                SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteByAssetKey.acquire();
                if (assetKey == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, assetKey);
                }
                dao.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                    dao.__preparedStmtOfDeleteByAssetKey.release(statement);
                }

                // The delete and the insert run in two separate transactions, so a failure between
                // them leaves no row for this key.
                TileScreenshotDao_Impl insertDao = (TileScreenshotDao_Impl) screenshotCache.screenshotDatabase;
                TileScreenshotEntity$Builder builder = TileScreenshotEntity.builder();
                builder.setAssetKey(assetKey);
                // This timestamp is the start of the freshness window that the preview request
                // measures against the cache TTL.
                builder.setTimestamp(screenshotCache.clock.getCurrentTimeMs());
                // The locale is stored as its display name because the preview request compares
                // display names.
                builder.setLocale(Locale.getDefault().getDisplayName());
                TileScreenshotEntity entity = builder.build();
                insertDao.__db.beginTransaction();
                try {
                    insertDao.__insertionAdapterOfTileScreenshotEntity.insert(entity);
                    insertDao.__db.setTransactionSuccessful();
                } finally {
                    insertDao.__db.endTransaction();
                }

                // Any earlier asset for the key is replaced, and compression uses the writer's
                // configured format.
                writer.tileScreenshotAssets.put(assetKey, AssetUtil.createAssetFromBitmap(bitmap, writer.compressFormat));
                // Debounce the data item update so several previews arriving together cause a single write.
                writer.mainThreadHandler.removeCallbacksAndMessages(writer.availableTiles);
                Handler handler = writer.mainThreadHandler;
                Runnable update = () -> writer.updateAvailableTilesDataItem();
                // For example, previews finishing at uptimes 0, 2000 and 4000 ms each cancel the
                // pending update, so a single write happens at 9000 ms. The list object
                // availableTiles serves as the token for both the cancel and the post.
                handler.postAtTime(update, writer.availableTiles, writer.clock.getUptimeMs() + 5000L);
            }
        });
    }
}
