/*
 * Pumps an input stream on a background thread. Each chunk read goes to the callback as its own
 * array. When the stream ends or fails, the state listener is told.
 */
package com.google.android.clockwork.common.streams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Runnable that reads from mStream in a Thread.
 */
final class DefaultStreamReader$ReaderRunnable implements Runnable {

  public final InputStream mStream;
  public final StreamReader$Callback mCallback;
  public final int mBufferSize;
  public final StreamStateListener mStateListener;
  public final String mName;

  public DefaultStreamReader$ReaderRunnable(String name, InputStream stream,
      StreamReader$Callback callback, int bufferSize, StreamStateListener listener) {
    mStream = stream;
    mCallback = callback;
    mBufferSize = bufferSize;
    mStateListener = listener;
    mName = name;
  }

  @Override
  public void run() {
    // One buffer is reused for every read, so each chunk is copied before onRead; otherwise the
    // next read would overwrite bytes the callback still holds.
    byte[] buffer = new byte[mBufferSize];
    int len;
    try {
      Utils.logDebug("DefaultStreamReader", String.valueOf(mName).concat(": runnable Start"));
      // read returns -1 at end of stream, which ends the loop.
      while ((len = mStream.read(buffer)) > -1) {
        mCallback.onRead(Arrays.copyOf(buffer, len));
      }
      Utils.logDebug("DefaultStreamReader", String.valueOf(mName).concat(": runnable Finish"));
    } catch (IOException e) {
      Utils.logDebug("DefaultStreamReader", String.valueOf(mName).concat(": runnable Exception"));
      if (mStateListener != null) {
        mStateListener.onError();
      }
    }
    // Reached after both a normal end and an IOException, so on failure the listener gets onError
    // and then onStreamStateChanged.
    if (mStateListener != null) {
      mStateListener.onStreamStateChanged();
    }
  }
}
