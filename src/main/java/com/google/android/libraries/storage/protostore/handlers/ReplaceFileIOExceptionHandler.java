package com.google.android.libraries.storage.protostore.handlers;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.android.libraries.storage.protostore.IOExceptionHandler;
import com.google.android.libraries.storage.protostore.SingleProcProtoDataStore;
import com.google.android.libraries.storage.protostore.SingleProcProtoDataStore$$ExternalSyntheticLambda4;
import com.google.android.libraries.storage.protostore.SingleProcProtoDataStore.SingleProcIOExceptionHandlerApi;
import com.google.apps.tiktok.tracing.TracePropagation;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * An IOExceptionHandler that replaces the file contents with a default instance value that is
 * supplied via constructor when the file contents can't be parsed.
 */
public final class ReplaceFileIOExceptionHandler extends IOExceptionHandler {
  /**
   * The value written over an unreadable file; the same instance is reused for every failed read.
   */
  private final MessageLite defaultProto;

  public ReplaceFileIOExceptionHandler(MessageLite defaultProto) {
    this.defaultProto = defaultProto;
  }

  @Override
  public final ListenableFuture handleReadException(
      IOException readException, final SingleProcIOExceptionHandlerApi api) {
    // Only handle InvalidProtocolBufferExceptions
    if (!(readException.getCause() instanceof InvalidProtocolBufferException)) {
      // Errors without a parse failure as their cause propagate unchanged and never trigger a
      // write.
      return Futures.immediateFailedFuture(readException);
    }
    // The replacement write runs on the store's ioExecutor; the fallback runs directly on
    // whichever thread finishes the write.
    SingleProcProtoDataStore store = api.store;
    // Write the default proto; if that write fails, the read failure is rethrown with it suppressed.
    return Futures.catchingAsync(
        Futures.transformAsync(
            Futures.immediateFuture(defaultProto),
            TracePropagation.propagateAsyncFunction(
                new SingleProcProtoDataStore$$ExternalSyntheticLambda4(store)),
            store.ioExecutor),
        IOException.class,
        new ReplaceFileIOExceptionHandler$$ExternalSyntheticLambda0(readException),
        MoreExecutors.directExecutor());
  }
}
