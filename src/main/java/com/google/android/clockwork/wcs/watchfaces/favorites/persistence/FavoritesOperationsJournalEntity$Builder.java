package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

/**
 * Sets a journal entry's id, timestamp, favorite id and order flag one by one, then build returns
 * the finished entity.
 */
public abstract class FavoritesOperationsJournalEntity$Builder {
    public abstract FavoritesOperationsJournalEntity build();

    public abstract void setFavoriteId(int favoriteId);

    public abstract void setId(int id);

    public abstract void setOrderUpdated(boolean orderUpdated);

    public abstract void setTimestamp(long timestamp);
}
