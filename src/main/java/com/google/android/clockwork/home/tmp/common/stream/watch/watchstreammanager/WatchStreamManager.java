package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;

/** An interface to manage operations on notification database. */
public interface WatchStreamManager extends DeferredOpQueuer {
  /** Informs the stream manager that the stream filterer has changed. */
  @Deprecated
  void onStreamFiltererChanged();

  /** Adds a listener for changes to the watch stream database. */
  void addWatchStreamListener(StreamDatabaseListener streamDatabaseListener);
}
