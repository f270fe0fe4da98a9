/*
 * Holds a shared prepared DELETE that removes the single journal row whose id the caller binds to
 * the only placeholder.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

final class FavoritesJournalDao_Impl$2 extends SharedSQLiteStatement {
    public FavoritesJournalDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM journal WHERE id = ?";
    }
}
