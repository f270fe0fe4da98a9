/*
 * Rebuilds a DataItemParcelable from a Parcel, collecting a Uri from field 2, a Bundle from field
 * 4 and a byte array from field 5, then passing all three to the constructor. Fields may arrive in
 * any order; each one that is absent stays null, and ids the switch does not handle, such as 3,
 * are skipped.
 */
package com.google.android.gms.wearable.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataItemParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        byte[] data = null;
        Uri uri = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // The Uri is a nested parcelable, rebuilt through Uri.CREATOR from the bytes
                    // this field covers.
                    uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    data = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the values in the order uri, bundle, data, not in the order of
        // their field ids.
        return new DataItemParcelable(uri, bundle, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataItemParcelable[size];
    }
}
