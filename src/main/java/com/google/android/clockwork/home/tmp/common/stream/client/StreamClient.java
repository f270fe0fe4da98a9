package com.google.android.clockwork.home.tmp.common.stream.client;

import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.List;

/**
 * Stream client interface.
 *
 * <p>Clients may post and listen to updates regarding Notifications on the device.
 */
public interface StreamClient extends StreamProvider {
    /** Adds a listener that is invoked when Notification events occur. */
    void addListener(NotificationListener listener);

    /** Cancels the notification with the given ID. */
    void cancel(StreamItemIdAndRevision itemId);

    /** Cancels the notification with the given ID, giving a cancellation reason. */
    void cancel(StreamItemIdAndRevision itemId, String reason);

    /** Returns the notifications that are known to the wearable. */
    List /* <StreamItem> */ getItems();

    /**
     * Returns the notification with the given IDs.
     *
     * <p>Additional data (e.g. bitmaps) may be requested if needed.
     */
    StreamItem getItemById(StreamItemIdAndRevision itemId, boolean requestFullData);

    /** Posts the provided Notification. */
    void post(StreamItemData notification, int type, String priorityInfo);
}
