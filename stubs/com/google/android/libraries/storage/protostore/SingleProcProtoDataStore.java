// Stand-in for the proto store library's SingleProcProtoDataStore (not served by any registry): one
// proto value kept in a file by a single process, written on its I/O executor.
package com.google.android.libraries.storage.protostore;

import com.google.android.libraries.storage.protostore.serializers.ProtoSerializer;

import java.io.File;
import java.util.concurrent.Executor;

public class SingleProcProtoDataStore {
    public Executor ioExecutor;
    /** The file the value is kept in and the serializer that writes it. */
    public File file;
    public ProtoSerializer serializer;

    /** What a store's IOExceptionHandler may act on: the store whose read failed. */
    public static final class SingleProcIOExceptionHandlerApi {
        public SingleProcProtoDataStore store;
    }
}
