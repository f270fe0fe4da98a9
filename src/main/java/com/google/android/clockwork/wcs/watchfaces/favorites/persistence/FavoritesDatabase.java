package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import unnamed.FirstFavoritesMigration;
import unnamed.FourthFavoritesMigration;
import unnamed.SecondFavoritesMigration;
import unnamed.ThirdFavoritesMigration;

/**
 * Declares the two DAOs; FavoritesDatabase_Impl supplies them.
 */
public abstract class FavoritesDatabase extends RoomDatabase {
    /**
     * The four migrations are listed oldest first; keep that order when adding another.
     */
    public static final Migration[] MIGRATIONS = {new FirstFavoritesMigration(), new SecondFavoritesMigration(), new ThirdFavoritesMigration(), new FourthFavoritesMigration()};

    public abstract ComplicationDao complicationsDao();

    public abstract FavoritesDao favoritesDao();
}
