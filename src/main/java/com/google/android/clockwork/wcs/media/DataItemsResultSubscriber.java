/*
 * Receives the result of a data item query and hands the first item of a non-empty list to
 * MediaControlReceiver.onDataItemChanged, which stores it and queues a converter reload. A failed
 * result is only logged with the fetch-error event.
 */
package com.google.android.clockwork.wcs.media;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.CwReactive;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.android.clockwork.common.reactive.Result;
import com.google.common.collect.ImmutableList;

public final class DataItemsResultSubscriber implements CwReactive$Subscriber {
    final MediaControlReceiver receiver;

    public DataItemsResultSubscriber(MediaControlReceiver mediaControlReceiver) {
        this.receiver = mediaControlReceiver;
    }

    @Override
    public final void onComplete(Object obj) {
        ((Result) obj).consumeResult(new Functions$Consumer() {
            @Override
            public final void consume(Object obj2) {
                ImmutableList immutableList = (ImmutableList) obj2;
                // Only index 0 is used and any further items are ignored. An empty list makes no
                // call at all, so the receiver keeps whatever item it already holds.
                if (!immutableList.isEmpty()) {
                    DataItemsResultSubscriber.this.receiver.onDataItemChanged((DataApiReader$DataItem) immutableList.get(0));
                }
            }
        }, new Functions$Consumer() {
            @Override
            public final void consume(Object obj2) {
                LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_ERROR_FETCHING_ITEMS, (Exception) obj2);
            }
        });
    }
}
