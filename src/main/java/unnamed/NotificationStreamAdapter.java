/*
 * Receives stream callbacks and routes them. Change events go to CompanionUtil.publishStreamEvent
 * along with this adapter. Stream alerts are logged at debug level, and their alert info is then
 * applied to the wrapped StreamAdapter.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;

public final class NotificationStreamAdapter implements StreamAlertListener {
    public final StreamAdapter listener;

    public NotificationStreamAdapter(StreamAdapter streamAdapter) {
        super();
        this.listener = streamAdapter;
    }

    @Override
    public final void onNotificationChange(StreamChangeEvent streamChangeEvent) {
        CompanionUtil.publishStreamEvent(this, streamChangeEvent);
    }

    @Override
    public final void onStreamAlert(Shim shim, StreamAlertInfo streamAlertInfo) {
        StreamAdapter streamAdapter = this.listener;
        LogUtil.debugLoggableFormat("StreamAdapter", "onStreamChange %s", shim);
        streamAdapter.applyStreamUpdates(streamAlertInfo);
    }
}
