package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import unnamed.BaseDatabase;
import unnamed.ComplicationsDao;
import unnamed.FirstFavoritesMigration;
import unnamed.FourthFavoritesMigration;
import unnamed.SchemaMigration;
import unnamed.SecondFavoritesMigration;
import unnamed.ThirdFavoritesMigration;

/**
 * Declares the two DAOs; FavoritesDatabase_Impl supplies them.
 */
public abstract class FavoritesDatabase extends BaseDatabase {
    /**
     * The four migrations are listed oldest first; keep that order when adding another.
     */
    public static final SchemaMigration[] MIGRATIONS = {new FirstFavoritesMigration(), new SecondFavoritesMigration(), new ThirdFavoritesMigration(), new FourthFavoritesMigration()};

    public abstract ComplicationsDao complicationsDao();

    public abstract FavoritesDao favoritesDao();
}
