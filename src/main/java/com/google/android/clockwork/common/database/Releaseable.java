package com.google.android.clockwork.common.database;

/**
 * Rows read from a source that holds resources (a cursor, a data item buffer) until release is
 * called. Rows can only be read before release.
 */
public interface Releaseable {
  int getCount();

  Object getRow(int i);

  void release();
}
