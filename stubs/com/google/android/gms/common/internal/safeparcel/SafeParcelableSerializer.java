// Stand-in for the Play services client library's safe-parcelable serializer: turns the bytes of a
// marshalled parcel back into the object.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelableSerializer {
    private SafeParcelableSerializer() {}

    /** Reads an object of the creator's type from bytes that Parcel.marshall produced. */
    public static <T extends SafeParcelable> T deserializeFromBytes(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
