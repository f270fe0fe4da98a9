/*
 * Turns picker UI events into actions on the owning controller: a chosen face becomes the current
 * watch face and the UI closes, while the more-faces button opens the remote store.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

final class WatchFacePickerAllFacesController$MyUiCallbacks implements
        WatchFacePickerAllFacesController$UiCallbacks {
    public final WatchFacePickerAllFacesController controller;

    WatchFacePickerAllFacesController$MyUiCallbacks(WatchFacePickerAllFacesController
                                                            watchFacePickerAllFacesController) {
        controller = watchFacePickerAllFacesController;
    }

    @Override
    public final void onWatchFaceSelected(WatchFaceInfo watchFace) {
        // A selection that arrives after the UI was cleared is dropped, so no face is applied once
        // the picker is gone.
        if (controller.mUi != null) {
            // The change is submitted before the UI is hidden.
            controller.mCurrentWatchFaceManager.configureCurrentWatchFace(
                    watchFace.component).suppressExternalIntent().submit();
            controller.mUi.hide();
        }
    }

    @Override
    public final void onGetMoreWatchFacesClicked() {
        // Unlike selection, this runs even when no UI is attached.
        controller.mRemoteStore.startRemoteStore();
    }
}
