/*
 * Names a source and a destination Uri for a rename and parcels them as fields 1 and 2. The
 * constructor takes source first, matching those ids even though the fields are declared in the
 * other order.
 */
package com.google.android.gms.mobstore;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ServiceParcelableCreator;

public class RenameRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ServiceParcelableCreator(16);
    public final Uri destinationUri;
    public final Uri sourceUri;

    public RenameRequest(Uri sourceUri, Uri destinationUri) {
        this.sourceUri = sourceUri;
        this.destinationUri = destinationUri;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The field ids, not the declaration order, carry the meaning: source is always 1 and
        // destination is 2.
        SafeParcelWriter.writeParcelable(parcel, 1, this.sourceUri, i, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.destinationUri, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
