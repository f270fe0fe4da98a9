package unnamed;

import com.google.android.clockwork.home.module.watchfacepicker.WatchFacePickerAllFacesActivity;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

/** Hands the all-faces list's events to the presenter the activity holds at the time. */
public final class AllFacesActivityCallback implements AllFacesCallback {
    private final WatchFacePickerAllFacesActivity activity;

    public AllFacesActivityCallback(WatchFacePickerAllFacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWatchFaceSelected(WatchFaceInfo watchFace) {
        activity.presenter.onWatchFaceSelected(watchFace);
    }

    @Override
    public final void onActionClicked() {
        // The action of the all-faces screen opens the store for more watch faces.
        activity.presenter.onGetMoreWatchFacesClicked();
    }
}
