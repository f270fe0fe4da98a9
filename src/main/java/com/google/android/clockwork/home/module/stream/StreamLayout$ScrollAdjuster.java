/*
 * Holds the owning StreamLayout; setLayoutManager gives every StreamLayoutManager a new instance.
 */
package com.google.android.clockwork.home.module.stream;

final class StreamLayout$ScrollAdjuster {
    public final StreamLayout streamLayout;

    StreamLayout$ScrollAdjuster(StreamLayout streamLayout) {
        this.streamLayout = streamLayout;
    }
}
