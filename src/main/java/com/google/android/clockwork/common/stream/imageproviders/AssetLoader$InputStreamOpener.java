/*
 * Holds the asset whose descriptor stream the loader opens and decodes into a bitmap.
 */
package com.google.android.clockwork.common.stream.imageproviders;

import com.google.android.gms.wearable.Asset;

public final class AssetLoader$InputStreamOpener {
    public final Asset mAsset;

    AssetLoader$InputStreamOpener(Asset asset) {
        this.mAsset = asset;
    }
}
