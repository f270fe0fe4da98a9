/*
 * Reacts to a watch face being set outside the picker by reloading the favorites with a
 * WatchFaceSetCallback. controller.model must already have been built by attachUiModeController,
 * or the call throws NullPointerException.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.client.watchfacepicker.SetWatchFaceExternallyListener;

public final class ExternalFaceChangeListener implements SetWatchFaceExternallyListener {
    public final WatchFacePickerController2 controller;

    public ExternalFaceChangeListener(WatchFacePickerController2 ps) {
        controller = ps;
    }

    @Override
    public final void onWatchFaceChanged() {
        WatchFacePickerController model = controller.model;
        model.loadFavorites(new WatchFaceSetCallback(model, 1));
    }
}
