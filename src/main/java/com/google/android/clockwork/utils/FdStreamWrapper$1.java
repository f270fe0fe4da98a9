/*
 * Background task that copies the wrapped stream into the pipe's write end, so readers of the read
 * descriptor receive its bytes.
 */
package com.google.android.clockwork.utils;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

import java.io.IOException;

public final class FdStreamWrapper$1 extends AbstractCwRunnable {
    private final FdStreamWrapper wrapper;

    @Override
    public final void run() {
        try {
            // No pipe was created; the finally block still closes the input stream.
            if (wrapper.writeDescriptor == null) {
                return;
            }
            try (ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream =
                        new ParcelFileDescriptor.AutoCloseOutputStream(wrapper.writeDescriptor)) {
                byte[] buffer = new byte[4096];
                int length;
                // Copies in 4096-byte chunks until read returns -1. Closing the write end then
                // signals end of stream to the reader.
                while ((length = wrapper.stream.read(buffer, 0, 4096)) != -1) {
                    autoCloseOutputStream.write(buffer, 0, length);
                }
                autoCloseOutputStream.flush();
                autoCloseOutputStream.close();
            } catch (IOException e) {
                Log.e("FdStreamWrapper", "Could not write to pipe", e);
            }
        } finally {
            try {
                // Runs on every path, including the early return, so the source stream is closed
                // here; a failure to close is ignored.
                wrapper.stream.close();
            } catch (IOException e2) {
                // Do nothing.
            }
        }
    }

    public FdStreamWrapper$1(FdStreamWrapper wrapper, String name) {
        super(name);
        this.wrapper = wrapper;
    }
}
