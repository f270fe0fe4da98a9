package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import java.util.List;

/** Defines a query that is executed on the database thread. */
public interface WatchStreamDatabaseQueryOp {
  /** Executes a query on the database thread using the given items and groups. */
  void executeOnDatabaseThread(List items, StreamGroups groups);
}
