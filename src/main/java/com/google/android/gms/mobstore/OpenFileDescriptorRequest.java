/*
 * Asks for a file descriptor on a Uri with an int mode, parcelled as Uri field 1 and then mode
 * field 2. The constructor takes the Uri first, matching the field ids rather than the declaration
 * order.
 */
package com.google.android.gms.mobstore;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ServiceParcelableCreator;

public class OpenFileDescriptorRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ServiceParcelableCreator(14);
    public final int mode;
    public final Uri uri;

    public OpenFileDescriptorRequest(Uri uri, int mode) {
        this.uri = uri;
        this.mode = mode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.uri, i, false);
        // The mode is written as given; no range check on it happens here.
        SafeParcelWriter.writeInt(parcel, 2, this.mode);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
