/*
 * Writes FavoritesOperationsJournalEntity rows into the journal table. OR ABORT makes a
 * conflicting insert fail instead of replacing the existing row, and nullif stores an id of 0 as
 * NULL. bind reads the entity's four values in column order.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import android.arch.persistence.db.SupportSQLiteStatement;

final class FavoritesJournalDao_Impl$1 extends EntityInsertionAdapter {
    public FavoritesJournalDao_Impl$1(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `journal` (`id`,`timestamp`,`favoriteId`,`orderUpdated`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        FavoritesOperationsJournalEntity favoritesOperationsJournalEntity = (FavoritesOperationsJournalEntity) value;
        stmt.bindLong(1, (long) favoritesOperationsJournalEntity.id());
        stmt.bindLong(2, favoritesOperationsJournalEntity.timestamp());
        stmt.bindLong(3, (long) favoritesOperationsJournalEntity.favoriteId());
        // SQLite has no boolean type, so orderUpdated is stored as 1 for true and 0 for false.
        int _tmp = favoritesOperationsJournalEntity.orderUpdated() ? 1 : 0;
        stmt.bindLong(4, (long) _tmp);
    }
}
