package com.google.android.clockwork.common.streams;

/** Told by the stream readers and writers when their stream fails or ends. */
public interface StreamStateListener {
  void onError();

  void onStreamStateChanged();
}
