/*
 * Callback for a query run on the database thread, given a SimpleArrayMap.
 */
package com.google.android.clockwork.common.stream.streammanager.internal;

import android.support.v4.util.SimpleArrayMap;

public interface StreamDatabaseQueryOp {
    void executeOnDatabaseThread(SimpleArrayMap map);
}
