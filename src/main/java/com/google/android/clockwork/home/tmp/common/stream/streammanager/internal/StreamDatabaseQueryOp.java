package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

import androidx.collection.SimpleArrayMap;

/** A query operation run against the stream database. */
public interface StreamDatabaseQueryOp {

  /**
   * Runs the query on the database thread against the given database.
   */
  void executeOnDatabaseThread(SimpleArrayMap db);
}
