/*
 * Wraps an output stream and adds each byte written to the shared bytesSent counter.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.OutputStream;

final class TransferStats$CountingOutputStream extends OutputStream {
    private final TransferStats transferStats;
    private final OutputStream outputStream;

    TransferStats$CountingOutputStream(TransferStats transferStats, OutputStream outputStream) {
        this.transferStats = (TransferStats) Preconditions.checkNotNull(transferStats);
        this.outputStream = (OutputStream) Preconditions.checkNotNull(outputStream);
    }

    public final void write(int b) throws IOException {
        this.outputStream.write(b);
        // Counted only after the write returns, so a write that throws is not counted.
        this.transferStats.bytesSent.addAndGet(1);
    }

    public final void write(byte[] b, int off, int len) throws IOException {
        this.outputStream.write(b, off, len);
        // Adds the requested len, so writing 512 bytes adds 512.
        this.transferStats.bytesSent.addAndGet(len);
    }
}
