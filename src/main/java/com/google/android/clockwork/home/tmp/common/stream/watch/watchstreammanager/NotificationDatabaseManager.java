package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager;

/** An interface to manage stream database operations. */
public interface NotificationDatabaseManager extends DeferredOpQueuer {
  /** Informs the stream manager that the stream filterer has changed. */
  @Deprecated
  void onStreamFiltererChanged();
}
