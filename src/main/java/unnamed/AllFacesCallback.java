package unnamed;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

/** What the all-faces list reports to its screen: a face was chosen, or its action button was tapped. */
public interface AllFacesCallback {
    void onWatchFaceSelected(WatchFaceInfo watchFace);

    void onActionClicked();
}
