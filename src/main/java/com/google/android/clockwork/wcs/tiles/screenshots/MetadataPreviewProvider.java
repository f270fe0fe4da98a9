package com.google.android.clockwork.wcs.tiles.screenshots;

import android.content.ComponentName;
import android.graphics.Bitmap;

/** Provides preview drawable resource IDs or Bitmaps for tiles with preview meta-data. */
public interface MetadataPreviewProvider {
    /**
     * tileType selects which preview meta-data key is read from the tile's service.
     */
    int getPreviewRes(ComponentName componentName, int tileType);

    /**
     * May return null when no preview can be produced.
     */
    Bitmap getPreviewBitmap(ComponentName componentName, int tileType, int width, int height);
}
