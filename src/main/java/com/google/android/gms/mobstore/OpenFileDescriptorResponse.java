/*
 * Carries an opened ParcelFileDescriptor back across a parcel as field 1.
 */
package com.google.android.gms.mobstore;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ServiceParcelableCreator;

public class OpenFileDescriptorResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ServiceParcelableCreator(15);
    public final ParcelFileDescriptor fileDescriptor;

    public OpenFileDescriptorResponse(ParcelFileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // OR-ing keeps any flags the caller passed. Because the write closes the descriptor, this
        // object's descriptor is no longer usable once writeToParcel returns.
        ParcelFileDescriptor fileDescriptor = this.fileDescriptor;
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Flag 1 closes the descriptor once it has been written.
        SafeParcelWriter.writeParcelable(parcel, 1, fileDescriptor, 1 | i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
