/*
 * Keeps the journal database together with an insertion adapter and a shared delete statement. The
 * constructor creates both helpers once and binds them to the same database, and the class adds no
 * methods of its own.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public final class FavoritesJournalDao_Impl implements FavoritesJournalDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfFavoritesOperationsJournalEntity;
    public final SharedSQLiteStatement __preparedStmtOfRemove;

    public FavoritesJournalDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfFavoritesOperationsJournalEntity = new FavoritesJournalDao_Impl$1(database);
        this.__preparedStmtOfRemove = new FavoritesJournalDao_Impl$2(database);
    }
}
