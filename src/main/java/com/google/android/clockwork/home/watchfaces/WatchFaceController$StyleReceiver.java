/*
 * Receives the WatchFaceStyle the watch face sends through the service stub.
 */
package com.google.android.clockwork.home.watchfaces;

import android.support.wearable.watchface.WatchFaceStyle;

public interface WatchFaceController$StyleReceiver {
    void onStyleReceived(WatchFaceStyle watchFaceStyle);
}
