// Stand-in for the proto store library's IOExceptionHandler (not served by any registry): what a
// store does when reading its file fails; the returned future gives the value to use instead, or
// fails with the error the read should report.
package com.google.android.libraries.storage.protostore;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public abstract class IOExceptionHandler {
    public abstract ListenableFuture handleReadException(
            IOException readException, SingleProcProtoDataStore.SingleProcIOExceptionHandlerApi api);
}
