/*
 * Adapts an items callback to a blocking future: the list passed to onItems becomes the future's
 * result, and this releases any thread waiting in get.
 */
package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.stream.streammanager.ItemsCallback;
import com.google.common.collect.ImmutableList;

public final class SynchronousNewStreamAdapter$FutureItemsCallback extends SynchronousNewStreamAdapter$PublishFuture implements ItemsCallback {
    public SynchronousNewStreamAdapter$FutureItemsCallback() {
        // The byte argument only selects the package-visible superclass constructor.
        super((byte) 0);
    }

    @Override
    public final void onItems(ImmutableList streamItems) {
        publish(streamItems);
    }
}
