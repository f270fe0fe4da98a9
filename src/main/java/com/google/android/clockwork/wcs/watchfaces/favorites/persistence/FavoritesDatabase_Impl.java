package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ComplicationsDao;
import unnamed.ComplicationsDaoImpl;
import unnamed.DatabaseOpenHelper;
import unnamed.FavoritesDaoImpl;
import unnamed.FavoritesOpenHelper;
import unnamed.JournalDao;
import unnamed.TableChangeTracker;

/**
 * Concrete database whose DAOs are created lazily, at most one of each per instance.
 */
public final class FavoritesDatabase_Impl extends FavoritesDatabase {
    /**
     * Volatile so the unlocked read in the accessors sees a fully built DAO.
     */
    private volatile ComplicationsDao complicationsDao;
    private volatile FavoritesDao favoritesDao;

    @Override
    protected final TableChangeTracker createChangeTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only these three tables are observed, with no shadow or view tables; a table left off
        // this list raises no change notifications.
        return new TableChangeTracker(this, shadowTables, viewTables, "complications", "favorites", "journal");
    }

    @Override
    protected final DatabaseOpenHelper createOpenHelper() {
        return new FavoritesOpenHelper(this);
    }

    @Override
    protected final Map getTypeConvertersByDao() {
        HashMap hashMap = new HashMap();
        hashMap.put(ComplicationsDao.class, Collections.emptyList());
        hashMap.put(FavoritesDao.class, Collections.emptyList());
        // No type converters for any DAO, including JournalDao, which has no accessor on this
        // class.
        hashMap.put(JournalDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations() {
        return new ArrayList();
    }

    @Override
    public final ComplicationsDao complicationsDao() {
        ComplicationsDao dao;
        if (this.complicationsDao != null) {
            return this.complicationsDao;
        }
        // Checked again under the lock so two racing callers still share one instance.
        synchronized (this) {
            if (this.complicationsDao == null) {
                this.complicationsDao = new ComplicationsDaoImpl(this);
            }
            dao = this.complicationsDao;
        }
        return dao;
    }

    @Override
    public final FavoritesDao favoritesDao() {
        FavoritesDao dao;
        if (this.favoritesDao != null) {
            return this.favoritesDao;
        }
        synchronized (this) {
            if (this.favoritesDao == null) {
                this.favoritesDao = new FavoritesDaoImpl(this);
            }
            dao = this.favoritesDao;
        }
        return dao;
    }
}
