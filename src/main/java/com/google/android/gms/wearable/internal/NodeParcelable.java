/*
 * Describes one connected node (its id, display name, hop count and nearby flag), written as a
 * safe parcel under field ids 2 to 5. Equality and hashing rest only on the id, so two instances
 * with the same id but different names or hop counts match in sets and maps.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


public class NodeParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NodeParcelableCreator();
    public final String id;
    public final String displayName;
    public final int hops;
    public final boolean isNearby;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof NodeParcelable)) {
            return false;
        }

        // Only ids are compared, and the other node's id is dereferenced here, so it must be
        // non-null.
        return ((NodeParcelable) other).id.equals(this.id);
    }

    @Override
    public final int hashCode() {
        // Hashing the id alone keeps this consistent with equals; a null id throws
        // NullPointerException here.
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "Node{" + this.displayName + ", id=" + this.id + ", hops=" + this.hops + ", isNearby=" + this.isNearby + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, id, false);
        SafeParcelWriter.writeString(out, 3, displayName, false);
        SafeParcelWriter.writeInt(out, 4, hops);
        SafeParcelWriter.writeBoolean(out, 5, isNearby);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public NodeParcelable(String id, String displayName, int hops, boolean isNearby) {
        this.id = id;
        this.displayName = displayName;
        this.hops = hops;
        this.isNearby = isNearby;
    }
}
