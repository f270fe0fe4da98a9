/*
 * Holds the LegacyMediaDataListener whose constructor installs this object as the tick monitor's
 * listener.
 */
package com.google.android.clockwork.wcs.media;

public final class LegacyMediaDataListenerCallback {
    public final LegacyMediaDataListener listener;

    public LegacyMediaDataListenerCallback(LegacyMediaDataListener listener) {
        this.listener = listener;
    }
}
