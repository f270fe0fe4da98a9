package com.google.android.libraries.wear.wcs.client.watchfacepicker;

/**
 * @deprecated To listen to watch face change, use {@link
 *     WatchFacePickerClient#subscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener)} instead.
 */
@Deprecated
public interface SetWatchFaceExternallyListener {
    /**
     * Called when the watch face has been changed.
     */
    void onWatchFaceChanged();
}
