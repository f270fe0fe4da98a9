package com.google.android.clockwork.home.compactstream;

/** Test instrumentation callback for screen state changes of the stream. */
public interface CompactStream$ScreenStateTestInstrumentationCallback {}
