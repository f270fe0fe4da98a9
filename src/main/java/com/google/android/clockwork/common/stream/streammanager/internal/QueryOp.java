/*
 * An operation run on the database thread, given a revision number.
 */
package com.google.android.clockwork.common.stream.streammanager.internal;

public interface QueryOp {
    void executeOnDatabaseThread(long revision);
}
