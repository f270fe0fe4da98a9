/*
 * Performs one queued write: it writes the whole array and flushes. On success it notifies the
 * optional callback; on an IOException it notifies the optional state listener instead.
 */
package com.google.android.clockwork.common.streams;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Runnable that writes to mStream in a Thread.
 */
final class DefaultStreamWriter$WriterRunnable implements Runnable {

  public final String mName;
  public final OutputStream mStream;
  public final byte[] mBytes;
  public final StreamStateListener mStateListener;
  public final StreamWriter$Callback mCallback;

  public DefaultStreamWriter$WriterRunnable(String name, OutputStream stream, byte[] data,
      StreamWriter$Callback callback, StreamStateListener stateListener) {
    mStream = stream;
    mBytes = data;
    mStateListener = stateListener;
    mName = name;
    mCallback = callback;
  }

  @Override
  public void run() {
    try {
      Log.d("StreamWriter", String.valueOf(mName).concat(":runnable processing:") +
          String.valueOf(mBytes.length));
      mStream.write(mBytes);
      // Flushing before the callback means onWriteComplete fires only after buffered bytes have
      // been pushed to the underlying stream.
      mStream.flush();
      if (mCallback != null) {
        mCallback.onWriteComplete();
      }
      Log.d("StreamWriter", String.valueOf(mName).concat(":runnable finished:") +
          String.valueOf(mBytes.length));
    } catch (IOException e) {
      Log.d("StreamWriter", String.valueOf(mName).concat(":runnable exception"));
      // On failure onWriteComplete is never called, so a caller waiting for completion learns of
      // the error only through this listener.
      if (mStateListener != null) {
        mStateListener.onError();
      }
    }
  }
}
