package com.google.android.gms.mobstore;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelWriter;
import unnamed.ServiceParcelableCreator;

public class OpenFileDescriptorRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ServiceParcelableCreator(14);
    public final int mode;
    public final Uri uri;

    /**
     * The mode is stored as given, with no check on its value.
     */
    public OpenFileDescriptorRequest(Uri uri, int mode) {
        this.uri = uri;
        this.mode = mode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.uri, i, false);
        // Field ids follow the uri-then-mode order of the constructor; the reader relies on these
        // numbers.
        ParcelWriter.writeInt(parcel, 2, this.mode);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
