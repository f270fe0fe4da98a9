package com.google.android.clockwork.utils;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * Wraps an InputStream in a pipe whose read end can be handed out as a file descriptor.
 */
public final class FdStreamWrapper {
    public final ExecutorService executor;
    public final InputStream stream;

    /** Read end of the pipe, or {@code null} if the pipe could not be created. */
    public final ParcelFileDescriptor readDescriptor;
    /** Write end of the pipe, or {@code null} if the pipe could not be created. */
    public final ParcelFileDescriptor writeDescriptor;

    /**
     * Pipe creation failure is logged, not thrown. Both descriptors are then null and the copy
     * task returns without writing.
     */
    public FdStreamWrapper(ExecutorService executor, InputStream stream) {
        this.executor = executor;
        this.stream = (InputStream) Preconditions.checkNotNull(stream);
        ParcelFileDescriptor[] pipe;
        try {
            pipe = ParcelFileDescriptor.createPipe();
        } catch (IOException e) {
            Log.e("FdStreamWrapper", "Could not create a pipe.", e);
            pipe = null;
        }
        if (pipe == null) {
            readDescriptor = null;
            writeDescriptor = null;
            return;
        }
        // createPipe returns the read end first and the write end second.
        readDescriptor = pipe[0];
        writeDescriptor = pipe[1];
    }
}
