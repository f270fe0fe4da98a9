/*
 * Holds the CompactStreamModule given at construction as a screen-state test instrumentation
 * callback and defines no methods of its own.
 */
package com.google.android.clockwork.home.module.compactstream;

import com.google.android.clockwork.home.compactstream.CompactStream$ScreenStateTestInstrumentationCallback;

final class CompactStreamModule$$Lambda$1 implements CompactStream$ScreenStateTestInstrumentationCallback {
    private final CompactStreamModule arg$1;

    CompactStreamModule$$Lambda$1(CompactStreamModule compactStreamModule) {
        this.arg$1 = compactStreamModule;
    }
}
