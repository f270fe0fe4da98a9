package com.google.android.clockwork.common.streams;

/** Reads a stream in the background and hands each chunk to a callback. */
public interface StreamReader {
  void read(StreamReader$Callback callback);

  void close();
}
