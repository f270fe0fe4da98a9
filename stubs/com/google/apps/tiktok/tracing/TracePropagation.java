// Stand-in for the tracing library's TracePropagation (not served): carries the current trace
// into work that runs later. This stand-in keeps no trace context, so the work is handed back as
// it is and runs unchanged.
package com.google.apps.tiktok.tracing;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;

public final class TracePropagation {
    private TracePropagation() {
    }

    public static AsyncFunction propagateAsyncFunction(AsyncFunction function) {
        return function;
    }

    public static AsyncCallable propagateAsyncCallable(AsyncCallable callable) {
        return callable;
    }
}
