/*
 * Handles the result of fetching every installed watch face: it hands the full list to the picker
 * UI, then asks the remote store which store packages are available.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.util.List;

/** Passes all watch faces to the UI, then checks whether a remote store is available. */
public final class AllWatchFacesCallback implements WatchFaceRepository$WatchFacesAvailableCallback {
    private final WatchFacePickerController.UiCallbacks callbacks;

    public AllWatchFacesCallback(WatchFacePickerController.UiCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onWatchFacesAvailable(List<WatchFaceInfo> allWatchFacesData, int currentIndex) {
        callbacks.controller.ui.setAllWatchFaces(allWatchFacesData);

        // currentIndex is ignored here. The store check starts only after the list has reached the
        // UI, and it reports through the controller's shared remoteStoreAvailableCallback.
        callbacks.controller.remoteStore.checkRemoteStoreAvailable(
                callbacks.controller.remoteStoreAvailableCallback);
    }
}
