package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

/**
 * Sets provider and type on every row whose provider starts with the given prefix.
 */
final class ComplicationDao_Impl$7 extends SharedSQLiteStatement {
    public ComplicationDao_Impl$7(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The match is a plain prefix, so "a.b" also matches "a.bc/X". In the bound value, "%" and
        // "_" act as wildcards.
        return "UPDATE complications SET provider = ?, type = ? where provider LIKE ? || '%'";
    }
}
