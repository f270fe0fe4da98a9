/*
 * Hands out the OEM data item on request. Each call first attaches the product image and the watch
 * frame image as assets loaded from the OEM image package, then returns the same shared request
 * held by the OemSetupData.
 */
package com.google.android.clockwork.home.setup;

import com.google.android.gms.wearable.PutDataMapRequest;

public final class OemSetupDataRequestProvider implements OemDataRequestProvider {
    private final OemSetupData oemSetupData;

    public OemSetupDataRequestProvider(OemSetupData oemSetupData) {
        this.oemSetupData = oemSetupData;
    }

    public final PutDataMapRequest getDataRequest() {
        OemSetupData oemSetupData = this.oemSetupData;
        OemSetupData.putResourceInAsset(oemSetupData.assetLoader, oemSetupData.imagePackage, oemSetupData.imageResId, oemSetupData.dataItem, "product_image");
        oemSetupData = this.oemSetupData;
        // Both images come from the same package and differ only by resource id; an asset that
        // fails to load is skipped.
        OemSetupData.putResourceInAsset(oemSetupData.assetLoader, oemSetupData.imagePackage, oemSetupData.watchFrameResId, oemSetupData.dataItem, "watch_frame_image");
        return this.oemSetupData.dataItem;
    }
}
