// Stand-in for the tracing library's open span (not served): a named span that ends once it is
// closed and every future attached to it has completed; its length is logged at verbose level.
package com.google.apps.tiktok.tracing;

import android.os.SystemClock;
import android.util.Log;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.atomic.AtomicInteger;

public final class TraceSpan {
    private final String name;
    private final long startMillis = SystemClock.elapsedRealtime();
    // One for the close() call, one more per attached future.
    private final AtomicInteger openParts = new AtomicInteger(1);

    TraceSpan(String name) {
        this.name = name;
    }

    public void attach(ListenableFuture future) {
        openParts.incrementAndGet();
        future.addListener(this::endPart, MoreExecutors.directExecutor());
    }

    public void close() {
        endPart();
    }

    private void endPart() {
        if (openParts.decrementAndGet() == 0 && Log.isLoggable("Tracer", Log.VERBOSE)) {
            Log.v("Tracer", name + " took " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
        }
    }
}
