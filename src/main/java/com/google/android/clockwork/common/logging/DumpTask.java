/*
 * Runnable that calls InstrumentedHandler.dump with the given writer, so that blockHandling can
 * run the dump on the handler thread.
 */
package com.google.android.clockwork.common.logging;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

final class DumpTask implements Runnable {
    private final InstrumentedHandler handler;
    private final IndentingPrintWriter writer;

    DumpTask(InstrumentedHandler handler, IndentingPrintWriter writer) {
        this.handler = handler;
        this.writer = writer;
    }

    public final void run() {
        this.handler.dump(this.writer);
    }
}
