/*
 * Supplies the data item built by OemSetupData, after adding the product image and watch frame
 * assets from the OEM package to it.
 */
package com.google.android.clockwork.wcs.setup;

import com.google.android.gms.wearable.PutDataMapRequest;

/**
 * Provides the data item containing all of the needed data about the OEM app.
 */
public final class OemSetupDataRequestProvider implements OemDataRequestProvider {

    private final OemSetupData oemSetupData;

    public OemSetupDataRequestProvider(OemSetupData oemSetupData) {
        this.oemSetupData = oemSetupData;
    }

    @Override
    public final PutDataMapRequest getDataRequest() {
        // Both images come from the same package and are resolved on each call. The returned
        // object is the shared dataItem itself, mutated in place.
        OemSetupData.putResourceInAsset(oemSetupData.assetLoader, oemSetupData.imagePackage,
                oemSetupData.imageResId,
                oemSetupData.dataItem, "product_image");
        OemSetupData.putResourceInAsset(oemSetupData.assetLoader, oemSetupData.imagePackage,
                oemSetupData.watchFrameResId,
                oemSetupData.dataItem, "watch_frame_image");
        return oemSetupData.dataItem;
    }
}
