// Stand-in for the AIDL parcel helpers of the vendor's binder support library: writes and reads
// booleans, nullable parcelables and interface binders the way the generated proxies and stubs expect.
package com.google.android.aidl;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class Codecs {
    private Codecs() {}

    public static boolean createBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /** Reads a parcelable written by writeParcelable: a presence flag, then its content. */
    public static <T> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    /** Writes a presence flag, then the parcelable's content when it is not null. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Like writeParcelable, for a value written into a reply (a returned value). */
    public static void writeParcelableAsReturnValue(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    /** Reads a list written with Parcel.writeList, its items loaded with this class loader. */
    public static java.util.ArrayList readArrayList(Parcel parcel) {
        return parcel.readArrayList(Codecs.class.getClassLoader());
    }

    public static void writeStrongBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
