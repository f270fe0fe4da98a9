package com.google.android.clockwork.home.compactstream;

/** Test instrumentation hook of the stream layout; holds the stream it was set up for. */
public final class CompactStreamLayout$TestInstrumentationCallback {
    public final CompactStream compactStream;

    public CompactStreamLayout$TestInstrumentationCallback(CompactStream compactStream) {
        this.compactStream = compactStream;
    }
}
