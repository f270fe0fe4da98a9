/*
 * Events the picker view reports back; the controller installs a fresh implementation on each
 * attach.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

public interface WatchFacePickerAllFacesController$UiCallbacks {
    void onWatchFaceSelected(WatchFaceInfo watchFaceInfo);

    void onGetMoreWatchFacesClicked();
}
