/*
 * Describes a tile provider as an abstract Parcelable whose subclasses supply every field through
 * getters. Equality and hashing rest only on component name and provider id, and writeToParcel
 * fixes the parcel layout. createDefault returns a builder preset with placeholder values.
 */
package com.google.android.clockwork.home.tiles;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.StreamItemIdAndRevisionCreator;
import unnamed.TileProviderBuilder;

@Deprecated
public abstract class TileProvider implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new StreamItemIdAndRevisionCreator(
            0);

    /**
     * Preset values are provider id Integer.MIN_VALUE, an empty package name, subtitle, label and
     * description, tile type 0, and disabled; callers override what they need before building.
     */
    public static TileProviderBuilder createDefault() {
        final TileProviderBuilder builder = new TileProviderBuilder();
        builder.setProviderId(Integer.MIN_VALUE);
        builder.setPackageName("");
        builder.setSubtitle("");
        builder.setLabel("");
        builder.description = "";
        builder.setTileType(0);
        builder.setEnabled(false);
        return builder;
    }

    public abstract ComponentName getComponentName();

    public abstract String getDescription();

    public abstract int getProviderId();

    public abstract String getSubtitle();

    public abstract int getTileType();

    @Override
    public final boolean equals(final Object o) {
        // Label, subtitle and the other fields are ignored, so two providers with the same
        // component and id are equal even if their text differs; hashCode uses the same two values
        // to stay consistent.
        return o == this || (o instanceof TileProvider && this.getComponentName().equals(((TileProvider)o).getComponentName()) && this.getProviderId() == ((TileProvider)o).getProviderId());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.getComponentName(), this.getProviderId());
    }

    @Override
    public final void writeToParcel(final Parcel obj, final int n) {
        // Fields are written in a fixed order, with enabled stored as the byte 1 or 0; anything
        // reading this parcel must read the same types in the same order.
        obj.writeParcelable(this.getComponentName(), n);
        obj.writeString(this.getPackageName());
        obj.writeString(this.getSubtitle());
        obj.writeString(this.getDescription());
        obj.writeInt(this.getTileType());
        obj.writeString(this.getLabel());
        obj.writeInt(this.getProviderId());
        obj.writeByte((byte)(this.isEnabled() ? 1 : 0));
    }

    public abstract String getPackageName();

    public abstract String getLabel();

    public abstract boolean isEnabled();
}
