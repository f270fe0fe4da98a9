/*
 * Holds one journal row as an immutable value with public final fields and matching accessors;
 * equals, hashCode and toString cover the same four fields.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

/** Value class of a favorites operations journal row; the journal reads id directly. */
public final class AutoValue_FavoritesOperationsJournalEntity extends FavoritesOperationsJournalEntity {
    public final int id;
    public final long timestamp;
    public final int favoriteId;
    public final boolean orderUpdated;

    AutoValue_FavoritesOperationsJournalEntity(int id, long timestamp, int favoriteId, boolean orderUpdated) {
        this.id = id;
        this.timestamp = timestamp;
        this.favoriteId = favoriteId;
        this.orderUpdated = orderUpdated;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public long timestamp() {
        return timestamp;
    }

    @Override
    public int favoriteId() {
        return favoriteId;
    }

    @Override
    public boolean orderUpdated() {
        return orderUpdated;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FavoritesOperationsJournalEntity qualifies and is compared field by field through
        // its accessors.
        if (!(o instanceof FavoritesOperationsJournalEntity)) {
            return false;
        }
        FavoritesOperationsJournalEntity that = (FavoritesOperationsJournalEntity) o;
        return id == that.id() && timestamp == that.timestamp() && favoriteId == that.favoriteId()
                && orderUpdated == that.orderUpdated();
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in order; int overflow wraps, which only
        // scrambles the hash further.
        int h = 1000003;
        h = (h * 1000003) ^ id;
        // Long.hashCode folds the 64-bit timestamp into an int by XOR-ing its high and low halves.
        h = (h * 1000003) ^ Long.hashCode(timestamp);
        h = (h * 1000003) ^ favoriteId;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h = (h * 1000003) ^ (orderUpdated ? 1231 : 1237);
        return h;
    }

    @Override
    public String toString() {
        return "FavoritesOperationsJournalEntity{id=" + id + ", timestamp=" + timestamp
                + ", favoriteId=" + favoriteId + ", orderUpdated=" + orderUpdated + "}";
    }
}
