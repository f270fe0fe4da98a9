package com.google.android.libraries.wear.wcs.contract.watchface;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An immutable class that stores metadata which represents a complication configuration.
 */
public abstract class WatchFaceFavoriteInfo$ComplicationInfo implements Parcelable {

    /**
     * @param slotId a valid slot ID
     * @param provider the complication provider component.
     * @param type the complication type.
     * @param enabled the complication enabled state.
     */
    public static WatchFaceFavoriteInfo$ComplicationInfo create(
            int slotId, ComponentName provider, int type, boolean enabled) {

        return newBuilder()
                .setSlotId(slotId)
                .setProviderComponent(provider)
                .setType(type)
                .setIsEnabled(enabled)
                .build();
    }

    /**
     * @param slotId a valid slot ID
     * @param provider the complication provider component.
     * @param type the complication type.
     */
    public static WatchFaceFavoriteInfo$ComplicationInfo create(
            int slotId, ComponentName provider, int type) {

        // With no explicit state the complication is enabled.
        return newBuilder()
                .setSlotId(slotId)
                .setProviderComponent(provider)
                .setType(type)
                .setIsEnabled(true)
                .build();
    }

    /**
     * @return slot id
     */
    public abstract int slotId();

    /**
     * @return complication provider component
     */
    public abstract ComponentName providerComponent();

    /**
     * @return complication type
     */
    public abstract int type();

    /**
     * @return complication enabled state
     */
    public abstract boolean isEnabled();

    /** Converts an immutable ComplicationInfo to a Builder. */
    public abstract WatchFaceFavoriteInfo$ComplicationInfo$Builder toBuilder();

    /**
     * @return new Builder object associated with ComplicationInfo Builder
     */
    public static WatchFaceFavoriteInfo$ComplicationInfo$Builder newBuilder() {
        // A fresh builder with nothing set; both create methods set all four properties.
        return new AutoValue_WatchFaceFavoriteInfo_ComplicationInfo$Builder();
    }

    public static final Parcelable.Creator<WatchFaceFavoriteInfo$ComplicationInfo> CREATOR =
            new WatchFaceFavoriteInfo$ComplicationInfo$1();

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    /**
     * The order slotId, provider, type, isEnabled must match
     * WatchFaceFavoriteInfo$ComplicationInfo$1.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(slotId());
        dest.writeParcelable(providerComponent(), flags);
        dest.writeInt(type());
        dest.writeInt(isEnabled() ? 1 : 0);
    }
}
