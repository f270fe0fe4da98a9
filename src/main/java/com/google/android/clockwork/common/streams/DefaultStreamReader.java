/*
 * Starts a single background read of an input stream on its own single-thread executor, in fixed
 * 1024-byte chunks. Chunks go to the callback given to read, and errors and end of stream go to
 * the listener.
 */
package com.google.android.clockwork.common.streams;

import com.google.android.clockwork.common.concurrent.IExecutors;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * Default implementation of {@link StreamReader}.
 */
public final class DefaultStreamReader implements StreamReader {

  public final ExecutorService mExecutor;

  public final InputStream mStream;
  public final int mBufferSize;
  public final StreamStateListener mListener;
  public final String mName;

  /**
   * Set by the first read and never cleared, so a second read throws, even after close.
   */
  public boolean mRunning;

  public DefaultStreamReader(IExecutors executors, String name, InputStream stream,
      StreamStateListener listener) {
    mExecutor = executors.newSingleThreadBackgroundExecutor("DefaultStreamReader");
    mStream = stream;
    mBufferSize = 1024;
    mListener = listener;
    mName = name;
  }

  @Override
  public void read(StreamReader$Callback callback) {
    if (mRunning) {
      throw new IllegalStateException("Cannot start reader after it's been started already");
    }
    mRunning = true;
    mExecutor.submit(
        new DefaultStreamReader$ReaderRunnable(mName, mStream, callback, mBufferSize, mListener));
  }

  @Override
  public void close(){
    // shutdown stops new tasks but lets a running read continue, and it does not close the stream.
    mExecutor.shutdown();
  }
}
