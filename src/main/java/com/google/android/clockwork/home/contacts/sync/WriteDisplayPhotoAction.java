/*
 * Writes a display photo for a raw contact created in the batch once the insert result supplies
 * its id; a null asset makes the action do nothing.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.content.Context;

import com.google.android.gms.wearable.Asset;

final class WriteDisplayPhotoAction extends PostCreateAction {
    public final Asset mPhotoAsset;

    WriteDisplayPhotoAction(int backReference, Asset asset) {
        super(backReference);
        this.mPhotoAsset = asset;
    }

    protected final void performAction(Context context, long rawContactId) {
        if (this.mPhotoAsset != null) {
            ContactsSyncController.writeAssetAsDisplayPhoto(context, rawContactId, this.mPhotoAsset);
        }
    }
}
