/*
 * Exposes a releasable set of rows, fetched by index, along with its count.
 */
package com.google.android.clockwork.common.database;

public interface TypedCursor extends Releaseable {
    int getCount();

    Object getRow(int i);
}
