package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import java.util.Collection;
import java.util.List;

/** Interface to the complications table of the favorites database. */
public interface ComplicationDao {
    /** Removes the complications of the favorite with the given id. */
    void deleteAllForFavorite(int watchFaceFavoriteId);

    /** Removes the complications of every favorite of the given watch face component. */
    void deleteAllForWatchFaceComponent(String watchFaceComponent);

    /** Returns the complications of the given watch face component. */
    List getAllByWatchFaceComponent(String watchFaceComponent);

    /** Returns the complications of the favorite with the given id. */
    List getAllForFavorite(int watchFaceFavoriteId);

    /** Adds the complication to the DB; returns its row id. */
    long insert(ComplicationEntity complication);

    /** Adds the complications to the DB, leaving out those already stored. */
    void insertAll(Collection complications);

    /** Updates the stored complications, each by its id. */
    void updateAll(Collection complications);

    /** Returns the complications of the favorite in the given slots. */
    List get(String watchFaceComponent, int watchFaceFavoriteId, int[] watchFaceSlotIds);

    /** Returns the complication of the favorite in the given slot, or null. */
    ComplicationEntity get(String watchFaceComponent, int watchFaceFavoriteId, int watchFaceSlotId);
}
