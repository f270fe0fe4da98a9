/*
 * A callback through which listeners are handed stream events.
 */
package com.google.android.clockwork.common.stream.streammanager;

public interface StreamDatabaseListener {
    void onStreamDatabaseEvent(StreamEvent streamEvent);
}
