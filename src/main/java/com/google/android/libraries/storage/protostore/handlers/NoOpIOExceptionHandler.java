/*
 * Supplies one shared read-exception handler that never recovers: the IOException it receives is
 * handed back as an already-failed future, so the caller sees the original read failure unchanged.
 */
package com.google.android.libraries.storage.protostore.handlers;

import com.google.android.libraries.storage.protostore.IOExceptionHandler;
import com.google.android.libraries.storage.protostore.SingleProcProtoDataStore.SingleProcIOExceptionHandlerApi;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

/** An IOExceptionHandler that passes read failures through unchanged. */
public final class NoOpIOExceptionHandler extends IOExceptionHandler {

  public static final NoOpIOExceptionHandler INSTANCE = new NoOpIOExceptionHandler();

  /**
   * The private constructor leaves INSTANCE as the only way to obtain this handler.
   */
  private NoOpIOExceptionHandler() {}

  @Override
  public final ListenableFuture handleReadException(
      IOException readException, SingleProcIOExceptionHandlerApi api) {
    return Futures.immediateFailedFuture(readException);
  }
}
