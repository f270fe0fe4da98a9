/*
 * Holds the stream adapter that the expanded card's click listener uses to collapse the card and
 * log the collapse.
 */
package com.google.android.clockwork.home.compactstream;

final class ExpandedCompactStreamCard$CollapseCallback {
    public final CompactStreamAdapter adapter;

    ExpandedCompactStreamCard$CollapseCallback(CompactStreamAdapter compactStreamAdapter) {
        this.adapter = compactStreamAdapter;
    }
}
