package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import java.util.List;

/** Interface to communicate with the database. */
public interface FavoritesDao {
    /** Adds the favorite to the DB. */
    long insert(FavoriteEntity favorite);

    /** Removes the favorites with the given favoriteIds from the DB. */
    void removeByIds(List<Integer> favoriteIds);

    /** Updates the edited preview URI and the last update time of the favorite in the DB. */
    void updatePreview(int favoriteId, String uri, long lastUpdatedAt);

    /** Returns list of all the saved favorites. */
    List<FavoriteEntity> getAll();

    /** Returns the favorite with the given id from the DB. */
    FavoriteEntity get(int favoriteId);

    /** Returns the list of favorites with the given package name. */
    List<FavoriteEntity> getByPackageName(String packageName);

    /** Returns favorite with the given package and class name. */
    FavoriteEntity getFirstWithComponent(String packageName, String className);

    /** Returns the list of favorites with the given favoriteIds. */
    List<FavoriteEntity> getByIds(List<Integer> ids);
}
