package com.google.android.clockwork.home.tmp.common.stream.streammanager;

/** A listener for stream database events */
public interface StreamDatabaseListener {
  /**
   * Receives one event per transaction.
   */
  void onStreamDatabaseEvent(StreamDatabaseEvent streamDatabaseEvent);
}
