/*
 * Handles the result of the future named WFPController#getAllWatchFaces. On success it passes the
 * fetched list to the picker's empty-state view, then runs the controller's favoriteAppsCallback
 * in the background through favoritesObserver. On failure it only logs a warning.
 */
package unnamed;

import androidx.wear.ambient.AmbientMode;

import androidx.wear.ambient.MultiTargetHolder;
import java.util.List;
import java.util.concurrent.Future;

public final class AllWatchFacesFetchCallback extends NamedFutureCallback {
    final MultiTargetHolder controller;

    public AllWatchFacesFetchCallback(MultiTargetHolder controller, Future future) {
        super("WFPController#getAllWatchFaces", future);
        this.controller = controller;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a List, or this cast throws ClassCastException.
        List list = (List) obj;
        ((WatchFacePickerController) this.controller.a).picker.emptyState.setItems(list, null);
        WatchFacePickerController watchFacePickerController = (WatchFacePickerController) this.controller.a;
        // The package-list lookup only starts after a successful fetch, so a failed fetch never
        // reaches favoriteAppsCallback.
        watchFacePickerController.favoritesObserver.runInBackground(watchFacePickerController.favoriteAppsCallback);
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.warn("WFPController", "Failed to fetch all watch faces.");
    }
}
