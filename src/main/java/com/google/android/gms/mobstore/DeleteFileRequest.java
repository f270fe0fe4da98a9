/*
 * Names one file by Uri and parcels it as field 1. The Uri is written as a nested Parcelable using
 * the flags passed in.
 */
package com.google.android.gms.mobstore;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ServiceParcelableCreator;

public class DeleteFileRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ServiceParcelableCreator(13);
    public final Uri uri;

    public DeleteFileRequest(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null Uri adds no field, so the reading side finds field 1 absent.
        SafeParcelWriter.writeParcelable(parcel, 1, this.uri, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
