/*
 * An immutable status record of a code, a message and a timestamp that serializes in
 * SafeParcelWriter's header-and-id format.
 */
package com.google.android.gms.people.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.CreatorFactory;

public class SyncStatus
extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(9);
    public final int statusCode;
    public final String message;
    public final long timestamp;

    public SyncStatus(int statusCode, String message, long timestamp) {
        this.statusCode = statusCode;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves a length slot and returns its position, and
        // finishObjectHeader fills in the size of everything written since, so the two calls must
        // bracket all field writes.
        int i = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, this.statusCode);
        // Because the last argument is false, a null message is left out of the parcel instead of
        // being written.
        SafeParcelWriter.writeString(dest, 3, this.message, false);
        SafeParcelWriter.writeLong(dest, 4, this.timestamp);
        SafeParcelWriter.finishObjectHeader(dest, i);
    }
}
