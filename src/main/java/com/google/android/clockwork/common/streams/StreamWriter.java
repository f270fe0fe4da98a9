package com.google.android.clockwork.common.streams;

/** Writes byte arrays to a stream in the background, in the order they are given. */
public interface StreamWriter {
  void write(byte[] data);

  void write(byte[] data, StreamWriter$Callback callback);

  void close();
}
