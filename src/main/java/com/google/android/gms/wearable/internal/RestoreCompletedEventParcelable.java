/*
 * Signals that a restore has finished for a node, carrying only the node id as safe-parcel field
 * 1.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.TypedParcelableCreator;

public class RestoreCompletedEventParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(11);
    public final String nodeId;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        // A null node id is skipped, leaving an object header that holds no fields.
        SafeParcelWriter.writeString(out, 1, nodeId, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public RestoreCompletedEventParcelable(String nodeId) {
        this.nodeId = nodeId;
    }
}
