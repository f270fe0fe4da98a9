/*
 * Bundles a source input stream with both ends of a newly created reliable pipe and the executor
 * that will copy between them. The constructor only sets up this state; other code must pump the
 * stream into the write end while a consumer reads the read end.
 */
package com.google.android.clockwork.wcs.util.gms;

import android.os.ParcelFileDescriptor;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

final class FdStreamWrapper {
    public final ParcelFileDescriptor readDescriptor;
    public final InputStream stream;
    public final ParcelFileDescriptor writeDescriptor;
    public final ExecutorService executor;

    public FdStreamWrapper(ExecutorService executor, InputStream inputStream) {
        this.executor = executor;
        this.stream = Preconditions.checkNotNull(inputStream);
        ParcelFileDescriptor[] pipe;
        try {
            pipe = ParcelFileDescriptor.createReliablePipe();
        } catch(IOException e) {
           LogUtil.logE("FdStreamWrapper", e, "Could not create a pipe.");
           pipe = null;
        }
        // If pipe creation fails, both descriptors stay null, so users must check them before use.
        if(pipe == null) {
            this.readDescriptor = null;
            this.writeDescriptor = null;
            return;
        }
        this.readDescriptor = pipe[0];
        this.writeDescriptor = pipe[1];
    }
}
