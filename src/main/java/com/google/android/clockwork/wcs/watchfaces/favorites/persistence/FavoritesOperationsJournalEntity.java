/*
 * Describes one journal entry through four abstract accessors, and its two static factories build
 * entries with a builder.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

public abstract class FavoritesOperationsJournalEntity {
    public abstract int id();

    public abstract long timestamp();

    public abstract int favoriteId();

    public abstract boolean orderUpdated();

    /**
     * The id is preset to 0, so an entry built without setId is inserted with a NULL id through
     * the journal insert's nullif.
     */
    public static FavoritesOperationsJournalEntity$Builder newBuilder() {
        AutoValue_FavoritesOperationsJournalEntity$Builder builder = new AutoValue_FavoritesOperationsJournalEntity$Builder();
        builder.setId(0);
        return builder;
    }

    /**
     * The parameters come in a different order than the accessors, with the id last, so callers
     * must match this order.
     */
    public static FavoritesOperationsJournalEntity create(long timestamp, int favoriteId, boolean orderUpdated, int id) {
        FavoritesOperationsJournalEntity$Builder builder = newBuilder();
        builder.setFavoriteId(favoriteId);
        builder.setTimestamp(timestamp);
        builder.setOrderUpdated(orderUpdated);
        builder.setId(id);
        return builder.build();
    }
}
