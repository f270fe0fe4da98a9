/*
 * Abstract model of one complications row, read through its accessors. Instances come from a
 * builder, either directly through newBuilder or through create, which sets all eight columns.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

public abstract class ComplicationEntity {
    /**
     * Used by every read in ComplicationDao_Impl to turn a cursor row into an entity; the values
     * are passed through unchanged, including null strings.
     */
    public static ComplicationEntity create(int complicationId, String watchFaceComponent, int watchFaceFavoriteId,
            int watchFaceSlotId, String provider, int type,
            boolean configActionPending, boolean setByUser) {
        // The provider cast below relies on newBuilder returning an
        // AutoValue_ComplicationEntity$Builder.
        ComplicationEntity$Builder newBuilder = newBuilder();
        newBuilder.setComplicationId(complicationId);
        newBuilder.setWatchFaceComponent(watchFaceComponent);
        newBuilder.setWatchFaceFavoriteId(watchFaceFavoriteId);
        newBuilder.setWatchFaceSlotId(watchFaceSlotId);
        // The builder has no provider setter, so the field is assigned directly.
        ((AutoValue_ComplicationEntity$Builder) newBuilder).provider = provider;
        newBuilder.setType(type);
        newBuilder.setConfigActionPending(configActionPending);
        newBuilder.setSetByUser(setByUser);
        return newBuilder.build();
    }

    public static ComplicationEntity$Builder newBuilder() {
        AutoValue_ComplicationEntity$Builder builder = new AutoValue_ComplicationEntity$Builder();
        // Presets complicationId to 0, which the insertion statements turn into NULL through
        // nullif, so an entity built without an id is not stored under the literal id 0.
        builder.setComplicationId(0);
        return builder;
    }

    public abstract int complicationId();

    public abstract boolean configActionPending();

    public abstract String provider();

    public abstract boolean setByUser();

    public abstract ComplicationEntity$Builder toBuilder();

    public abstract int type();

    public abstract String watchFaceComponent();

    public abstract int watchFaceFavoriteId();

    public abstract int watchFaceSlotId();
}
