/*
 * Listens for stream database events and passes each one, cast to a watch event, to the module's
 * executor inside a named WrappedCwRunnable. The count update in CompactStreamModule$$Lambda$4
 * therefore runs on that executor rather than inside the listener call.
 */
package com.google.android.clockwork.home.module.compactstream;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamEvent;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;

final class CompactStreamModule$$Lambda$0 implements StreamDatabaseListener {
    private final CompactStreamModule arg$1;

    CompactStreamModule$$Lambda$0(CompactStreamModule compactStreamModule) {
        this.arg$1 = compactStreamModule;
    }

    public final void onStreamDatabaseEvent(StreamEvent streamEvent) {
        CompactStreamModule compactStreamModule = this.arg$1;
        // A null event survives this cast and reaches the null branch in
        // CompactStreamModule$$Lambda$4, while any other event type throws ClassCastException
        // here.
        WatchStreamDatabaseEvent watchStreamDatabaseEvent = (WatchStreamDatabaseEvent) streamEvent;
        compactStreamModule.executor.execute(new WrappedCwRunnable("CompactStreamModule.onStreamDatabaseEvent", new CompactStreamModule$$Lambda$4(compactStreamModule, watchStreamDatabaseEvent)));
    }
}
