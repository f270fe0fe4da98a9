/*
 * Contract the controller drives: it installs callbacks first, then pushes the face list with a
 * start index (-1 when nothing matches), then the button state.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.util.List;

public interface WatchFacePickerAllFacesController$Ui {
    void setCallbacks(WatchFacePickerAllFacesController$UiCallbacks callbacks);

    void setWatchFaces(List<WatchFaceInfo> list, int requestedStartPosition);

    void setGetMoreWatchFacesButtonAvailable(boolean isAvailable);

    void hide();
}
