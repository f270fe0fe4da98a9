/*
 * Collects the four properties of a journal row and builds an
 * AutoValue_FavoritesOperationsJournalEntity. Every property is a primitive, so each one is
 * tracked by a bit, and build rejects a builder that missed any of them.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

/**
 * Builder of AutoValue_FavoritesOperationsJournalEntity. Bits in set$0 record which setters ran:
 * 1 is id, 2 is timestamp, 4 is favoriteId and 8 is orderUpdated.
 */
final class AutoValue_FavoritesOperationsJournalEntity$Builder extends FavoritesOperationsJournalEntity$Builder {
    /**
     * Four bits are in use; all of them set makes 15.
     */
    private byte set$0;
    private int id;
    private long timestamp;
    private int favoriteId;
    private boolean orderUpdated;

    AutoValue_FavoritesOperationsJournalEntity$Builder() {
    }

    @Override
    public void setId(int id) {
        this.id = id;
        this.set$0 |= (byte) 1;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        this.set$0 |= (byte) 2;
    }

    @Override
    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
        this.set$0 |= (byte) 4;
    }

    @Override
    public void setOrderUpdated(boolean orderUpdated) {
        this.orderUpdated = orderUpdated;
        // A false orderUpdated must still be set explicitly: the primitive default alone leaves
        // bit 8 clear, and build throws.
        this.set$0 |= (byte) 8;
    }

    @Override
    public FavoritesOperationsJournalEntity build() {
        // 15 means all four properties were set; the message names the ones that were not.
        if (this.set$0 != (byte) 15) {
            // Example: with only setId and setTimestamp called, set$0 is 1 | 2 = 3, and the
            // message reads "Missing required properties: favoriteId orderUpdated".
            StringBuilder missing = new StringBuilder();
            if ((this.set$0 & 1) == 0) {
                missing.append(" id");
            }
            if ((this.set$0 & 2) == 0) {
                missing.append(" timestamp");
            }
            if ((this.set$0 & 4) == 0) {
                missing.append(" favoriteId");
            }
            if ((this.set$0 & 8) == 0) {
                missing.append(" orderUpdated");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_FavoritesOperationsJournalEntity(id, timestamp, favoriteId, orderUpdated);
    }
}
