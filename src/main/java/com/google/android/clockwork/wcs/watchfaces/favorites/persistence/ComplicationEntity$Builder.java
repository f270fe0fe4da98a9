/*
 * Declares a setter for each ComplicationEntity property except provider, plus build. Callers get
 * a concrete instance from ComplicationEntity.newBuilder, and ComplicationEntity.create sets
 * provider directly on that concrete builder.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

public abstract class ComplicationEntity$Builder {
    public abstract ComplicationEntity build();

    public abstract void setComplicationId(int complicationId);

    public abstract void setConfigActionPending(boolean configActionPending);

    public abstract void setSetByUser(boolean setByUser);

    public abstract void setType(int type);

    public abstract void setWatchFaceComponent(String watchFaceComponent);

    public abstract void setWatchFaceFavoriteId(int watchFaceFavoriteId);

    public abstract void setWatchFaceSlotId(int watchFaceSlotId);
}
