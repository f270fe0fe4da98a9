/*
 * Collects the eight properties of a complication row and turns them into an
 * AutoValue_ComplicationEntity. A caller either starts empty and calls each setter, or starts from
 * an existing entity through its toBuilder, which copies every value and marks all six tracked
 * bits at once. build checks the bit mask before constructing. watchFaceComponent and provider are
 * never checked, so they may reach the entity as null.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

/**
 * Builder of AutoValue_ComplicationEntity. Primitives carry no null state, so bits in set$0 record
 * which setters ran: 1 is complicationId, 2 is watchFaceFavoriteId, 4 is watchFaceSlotId, 8 is type,
 * 16 is configActionPending and 32 is setByUser. provider has no setter; callers assign the field.
 */
public final class AutoValue_ComplicationEntity$Builder extends ComplicationEntity$Builder {
    /**
     * Bit mask of the tracked setters; all six bits together make 63, which fits in a byte.
     */
    private byte set$0;
    private int complicationId;
    private String watchFaceComponent;
    private int watchFaceFavoriteId;
    private int watchFaceSlotId;
    public String provider;
    private int type;
    private boolean configActionPending;
    private boolean setByUser;

    public AutoValue_ComplicationEntity$Builder() {
    }

    /**
     * Copy constructor used by toBuilder: after it, build succeeds at once, and a caller only sets
     * the fields it wants to change.
     */
    AutoValue_ComplicationEntity$Builder(ComplicationEntity source) {
        this.complicationId = source.complicationId();
        this.watchFaceComponent = source.watchFaceComponent();
        this.watchFaceFavoriteId = source.watchFaceFavoriteId();
        this.watchFaceSlotId = source.watchFaceSlotId();
        this.provider = source.provider();
        this.type = source.type();
        this.configActionPending = source.configActionPending();
        this.setByUser = source.setByUser();
        this.set$0 = (byte) 63;
    }

    @Override
    public void setComplicationId(int complicationId) {
        this.complicationId = complicationId;
        // OR-ing the bit is idempotent, so calling a setter twice keeps the last value and leaves
        // the mask as it was.
        this.set$0 |= (byte) 1;
    }

    @Override
    public void setWatchFaceComponent(String watchFaceComponent) {
        // Sets no bit, so a builder that never calls this still builds, with a null component.
        this.watchFaceComponent = watchFaceComponent;
    }

    @Override
    public void setWatchFaceFavoriteId(int watchFaceFavoriteId) {
        this.watchFaceFavoriteId = watchFaceFavoriteId;
        this.set$0 |= (byte) 2;
    }

    @Override
    public void setWatchFaceSlotId(int watchFaceSlotId) {
        this.watchFaceSlotId = watchFaceSlotId;
        this.set$0 |= (byte) 4;
    }

    @Override
    public void setType(int type) {
        this.type = type;
        this.set$0 |= (byte) 8;
    }

    @Override
    public void setConfigActionPending(boolean configActionPending) {
        this.configActionPending = configActionPending;
        this.set$0 |= (byte) 16;
    }

    @Override
    public void setSetByUser(boolean setByUser) {
        this.setByUser = setByUser;
        this.set$0 |= (byte) 32;
    }

    @Override
    public ComplicationEntity build() {
        // 63 means all six primitive properties were set; the message names the ones that were not.
        if (this.set$0 != (byte) 63) {
            // Example: with only setComplicationId and setType called, set$0 is 1 | 8 = 9, and the
            // message reads "Missing required properties: watchFaceFavoriteId watchFaceSlotId
            // configActionPending setByUser".
            StringBuilder missing = new StringBuilder();
            if ((this.set$0 & 1) == 0) {
                missing.append(" complicationId");
            }
            if ((this.set$0 & 2) == 0) {
                missing.append(" watchFaceFavoriteId");
            }
            if ((this.set$0 & 4) == 0) {
                missing.append(" watchFaceSlotId");
            }
            if ((this.set$0 & 8) == 0) {
                missing.append(" type");
            }
            if ((this.set$0 & 16) == 0) {
                missing.append(" configActionPending");
            }
            if ((this.set$0 & 32) == 0) {
                missing.append(" setByUser");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_ComplicationEntity(complicationId, watchFaceComponent, watchFaceFavoriteId,
                watchFaceSlotId, provider, type, configActionPending, setByUser);
    }
}
