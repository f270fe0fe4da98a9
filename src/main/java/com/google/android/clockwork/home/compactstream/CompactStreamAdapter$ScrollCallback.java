/*
 * Passes an adapter position to the compact stream layout, which aligns its view to that item, so
 * the adapter needs no direct reference to the layout.
 */
package com.google.android.clockwork.home.compactstream;

public final class CompactStreamAdapter$ScrollCallback {
    private final CompactStreamLayout layout;

    CompactStreamAdapter$ScrollCallback(CompactStreamLayout layout) {
        this.layout = layout;
    }

    public final void scrollPositionToTop(final int position) {
        this.layout.alignToItem(position);
    }
}
