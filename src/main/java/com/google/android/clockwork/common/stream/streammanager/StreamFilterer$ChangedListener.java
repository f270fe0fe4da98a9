/*
 * A single-method listener that a StreamFilterer is given through setChangedListener.
 */
package com.google.android.clockwork.common.stream.streammanager;

public interface StreamFilterer$ChangedListener {
    long onStreamFiltererChanged();
}
