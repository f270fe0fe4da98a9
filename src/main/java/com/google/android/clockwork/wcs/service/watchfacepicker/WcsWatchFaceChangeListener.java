/*
 * Holds the remote callbacks registered for watch face changes and reports their count.
 */
package com.google.android.clockwork.wcs.service.watchfacepicker;

import android.os.RemoteCallbackList;

public final class WcsWatchFaceChangeListener {
    public final RemoteCallbackList listenerList = new RemoteCallbackList();

    final int getApiListenerCount() {
        return this.listenerList.getRegisteredCallbackCount();
    }
}
