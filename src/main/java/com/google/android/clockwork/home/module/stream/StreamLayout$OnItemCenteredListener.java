/*
 * Callback for the stream item centered when a scroll settles.
 */
package com.google.android.clockwork.home.module.stream;

import com.google.android.clockwork.common.stream.StreamItem;

public interface StreamLayout$OnItemCenteredListener {
    void onStreamItemCentered(StreamItem item);
}
