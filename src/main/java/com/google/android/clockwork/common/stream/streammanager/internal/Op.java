package com.google.android.clockwork.common.stream.streammanager.internal;

/**
 * A mutation queued on a {@link StreamDatabaseCommandQueue}: it runs on the database thread with
 * the event that is being built for the revision promised to it.
 */
public interface Op {
    void runOnDatabaseThread(Object event);
}
