/*
 * Forwards stream changes to the bridger without handling them inline: each change is queued on
 * the items controller and a flush is posted to the bridger handler.
 */
package com.google.android.clockwork.home.stream;

import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamListener;

/** Queues stream changes and asks the bridger handler to flush them. */
final class MyStreamListener implements StreamListener {
    private final WatchNotificationBridger bridger;

    MyStreamListener(WatchNotificationBridger bridger) {
        this.bridger = bridger;
    }

    @Override
    public void onStreamChange(StreamChangeEvent change) {
        // Queued before the flush is posted, so that flush finds this change.
        bridger.itemsController.queuedEvents.add(change);
        bridger.handler.handler.sendMessage(
            WatchBridgerHandler$BridgerMessage.FLUSH_STREAM_CHANGE, null);
    }
}
