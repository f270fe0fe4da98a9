package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

/**
 * Sets provider and type on every row whose provider belongs to the given package.
 */
final class ComplicationDao_Impl$7 extends SharedSQLiteStatement {
    public ComplicationDao_Impl$7(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The package part of the stored "package/class" string must equal the bound package, so
        // "a.b" does not match "a.bc/X".
        return "UPDATE complications SET provider = ?, type = ? where substr(provider, 1, instr(provider, '/') - 1) = ?";
    }
}
