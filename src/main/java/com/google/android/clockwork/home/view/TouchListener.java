/*
 * Holds a CompactStreamCard in a public final field, with no other state or behavior.
 */
package com.google.android.clockwork.home.view;

import com.google.android.clockwork.home.compactstream.CompactStreamCard;

public final class TouchListener {
    public final CompactStreamCard card;

    /** Constructs a new TouchListener. */
    public TouchListener(CompactStreamCard card) {
        this.card = card;
    }
}
