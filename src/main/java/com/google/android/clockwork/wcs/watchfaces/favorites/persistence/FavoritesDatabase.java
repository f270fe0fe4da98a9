/*
 * Room database for watch-face favorites, their complications and a journal. create opens the
 * named file with the four migrations registered, so an older file is upgraded instead of
 * rejected.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import unnamed.FirstFavoritesMigration;
import unnamed.FourthFavoritesMigration;
import unnamed.SecondFavoritesMigration;
import unnamed.ThirdFavoritesMigration;

/**
 * Declares the three DAOs; FavoritesDatabase_Impl supplies them.
 */
public abstract class FavoritesDatabase extends RoomDatabase {
    /**
     * Room chains these by each migration's start and end versions. Without a destructive
     * fallback, a file version that no chain reaches makes opening fail.
     */
    public static final Migration[] MIGRATIONS = {new FirstFavoritesMigration(), new SecondFavoritesMigration(), new ThirdFavoritesMigration(), new FourthFavoritesMigration()};

    /** Opens the favorites database file "favorites_db" in the given context's storage. */
    public static FavoritesDatabase create(Context context) {
        return Room.databaseBuilder(context, FavoritesDatabase.class, "favorites_db").addMigrations(MIGRATIONS).build();
    }

    public abstract ComplicationDao complicationsDao();

    public abstract FavoritesDao favoritesDao();

    public abstract FavoritesJournalDao favoritesJournalDao();
}
