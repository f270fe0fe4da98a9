// Stand-in for the proto store library's SingleProcProtoDataStore write step (not served by any
// registry): writes the given proto over the store's file, through a temporary file that then
// replaces it; the future fails with the IOException when the write fails.
package com.google.android.libraries.storage.protostore;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.MessageLite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SingleProcProtoDataStore$$ExternalSyntheticLambda4 implements AsyncFunction {
    private final SingleProcProtoDataStore store;

    public SingleProcProtoDataStore$$ExternalSyntheticLambda4(SingleProcProtoDataStore store) {
        this.store = store;
    }

    @Override
    public ListenableFuture apply(Object value) {
        File target = store.file;
        File temp = new File(target.getPath() + ".tmp");
        try {
            try (OutputStream out = new FileOutputStream(temp)) {
                store.serializer.writeTo((MessageLite) value, out);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Could not replace " + target);
            }
            return Futures.immediateFuture(value);
        } catch (IOException e) {
            temp.delete();
            return Futures.immediateFailedFuture(e);
        }
    }
}
