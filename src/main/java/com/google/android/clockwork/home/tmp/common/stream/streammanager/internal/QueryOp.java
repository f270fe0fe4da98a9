/*
 * Declares a unit of work run on the database thread.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

public interface QueryOp {
  void executeOnDatabaseThread();
}
