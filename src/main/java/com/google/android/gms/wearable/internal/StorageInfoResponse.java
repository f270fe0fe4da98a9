/*
 * Reports storage state as a status code, a free-byte count and a list of entries, written as
 * safe-parcel fields 2, 3 and 4.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;


public class StorageInfoResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new StorageInfoResponseCreator();
    public final int statusCode;
    public final long freeBytes;
    public final List entries;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeLong(out, 3, freeBytes);
        // writeTypedList writes the list size and then each element through its own writeToParcel,
        // so every entry must be a Parcelable; a null list is skipped.
        SafeParcelWriter.writeTypedList(out, 4, entries, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public StorageInfoResponse(int statusCode, long freeBytes, List entries) {
        this.statusCode = statusCode;
        this.freeBytes = freeBytes;
        this.entries = entries;
    }
}
