/*
 * Adapts a top-level items callback to a blocking future: the list passed to onTopLevelItems
 * becomes the result, and this releases any thread waiting in get.
 */
package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.stream.streammanager.TopLevelItemsCallback;
import com.google.common.collect.ImmutableList;

public final class SynchronousNewStreamAdapter$FutureTopLevelItemsCallback extends SynchronousNewStreamAdapter$PublishFuture implements TopLevelItemsCallback {
    public SynchronousNewStreamAdapter$FutureTopLevelItemsCallback() {
        // The byte argument only selects the package-visible superclass constructor.
        super((byte) 0);
    }

    @Override
    public final void onTopLevelItems(ImmutableList topLevelStreamItems) {
        publish(topLevelStreamItems);
    }
}
