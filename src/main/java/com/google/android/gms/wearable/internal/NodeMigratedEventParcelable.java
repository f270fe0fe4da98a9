/*
 * Pairs a node id with a DataHolder and writes both as a safe parcel, the id as field 1 and the
 * holder as nested parcelable field 2.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.TypedParcelableCreator;

public class NodeMigratedEventParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(3);
    public final String nodeId;
    public final DataHolder dataHolder;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, nodeId, false);
        // The incoming flags are passed on, so the nested DataHolder is written under the same
        // Parcelable write flags as this object.
        SafeParcelWriter.writeParcelable(out, 2, dataHolder, flags, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public NodeMigratedEventParcelable(String nodeId, DataHolder dataHolder) {
        this.nodeId = nodeId;
        this.dataHolder = dataHolder;
    }
}
