package com.google.android.clockwork.common.streams;

/** Told when a {@link StreamWriter} has written and flushed one array. */
public interface StreamWriter$Callback {
  void onWriteComplete();
}
