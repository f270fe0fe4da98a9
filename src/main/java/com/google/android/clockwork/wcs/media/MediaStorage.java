/*
 * Declares a store that turns bitmaps, resource ids and data-item assets into string tokens tied
 * to a media item, and resolves a token back to a Uri.
 */
package com.google.android.clockwork.wcs.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;

public interface MediaStorage {
    String getTokenForAssetReference(DataApiReader$DataItem dataItem, SimpleDataMap$AssetReference assetReference, MediaItemId mediaItemId);

    String getTokenForBitmap(Bitmap bitmap, MediaItemId mediaItemId);

    /**
     * The media notification listener passes a custom action's icon resource here.
     */
    String getTokenForResource(int i, MediaItemId mediaItemId);

    Uri getUriFromToken(String str);
}
