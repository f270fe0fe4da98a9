/*
 * Holds a read failure and, when applied to a later failure, attaches that later failure to it as
 * suppressed, then throws the held read failure instead.
 */
package com.google.android.libraries.storage.protostore.handlers;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class ReplaceFileIOExceptionHandler$$ExternalSyntheticLambda0 implements AsyncFunction {
    public final IOException f$0;

    public ReplaceFileIOExceptionHandler$$ExternalSyntheticLambda0(IOException iOException) {
        this.f$0 = iOException;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        try {
            // The argument must be an IOException; otherwise the cast throws ClassCastException,
            // which the catch rethrows like any other throwable.
            this.f$0.addSuppressed((IOException) obj);
            throw this.f$0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
