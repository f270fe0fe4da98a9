package com.google.android.clockwork.common.streams;

/** Receives the chunks a {@link StreamReader} reads, in order. */
public interface StreamReader$Callback {
  void onRead(byte[] data);
}
