/*
 * Queues writes to an output stream onto one background thread. Each write call returns at once,
 * and the queued writes reach the stream one at a time, in the order they were submitted.
 */
package com.google.android.clockwork.common.streams;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.IExecutors;

import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

/**
 * Default implementation of {@link StreamWriter}.
 */
public final class DefaultStreamWriter implements StreamWriter {

  public final ExecutorService mExecutor;

  public final OutputStream mStream;
  public final StreamStateListener mStateListener;
  public final String mName;

  public DefaultStreamWriter(IExecutors executors, String name, OutputStream stream,
      StreamStateListener stateListener) {
    mExecutor = executors.newSingleThreadBackgroundExecutor("DefaultStreamWriter");
    mStream = stream;
    mStateListener = stateListener;
    mName = name;
  }

  @Override
  public void write(byte[] data) {
    // Same as the two-argument form, but with no completion callback.
    write(data, null);
  }

  @Override
  public void write(byte[] data, StreamWriter$Callback callback) {
    // data must be non-null: its length is read here on the caller's thread, so a null array
    // throws before anything is queued.
    Log.d("StreamWriter", String.valueOf(mName).concat(": writing bytes length:") +
        String.valueOf(data.length));
    mExecutor
        .submit(new DefaultStreamWriter$WriterRunnable(mName, mStream, data, callback,
            mStateListener));
  }

  @Override
  public void close() {
    // Writes already queued still run after shutdown, and the executor accepts no new ones. The
    // stream itself is not closed.
    mExecutor.shutdown();
  }
}
