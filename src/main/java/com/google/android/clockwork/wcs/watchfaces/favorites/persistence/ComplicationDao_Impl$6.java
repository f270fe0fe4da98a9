/*
 * Replaces the provider with parameter 1 on every row whose provider equals parameter 2; rows with
 * a NULL provider never match the equality.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

final class ComplicationDao_Impl$6 extends SharedSQLiteStatement {
    public ComplicationDao_Impl$6(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE complications SET provider = ? WHERE provider = ?";
    }
}
