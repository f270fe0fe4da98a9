package com.google.android.gms.mdisync.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.mdisync.SyncOptions;

import unnamed.ServiceParcelableCreator;

public class SyncRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ServiceParcelableCreator(11);
    public final byte[] payload;
    public final SyncOptions syncOptions;
    public final int syncType;

    public SyncRequest(int i, byte[] payload, SyncOptions syncOptions) {
        // Maps input 0 to stored type 1 and input 1 to stored type 2. Any other value becomes 0,
        // which the next line turns into 1. For example, 1 gives 2, and 7 gives 0 and then 1.
        int type = i == 0 ? 1 : i == 1 ? 2 : 0;
        // An unrecognized value falls back to the first type.
        this.syncType = type == 0 ? 1 : type;
        this.payload = payload;
        this.syncOptions = syncOptions;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Subtracting one turns the stored type back into the constructor's input range: stored 2
        // is sent as 1 and stored 1 as 0. An unrecognized input is therefore sent as 0.
        int wireType = this.syncType - 1;
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, wireType);
        SafeParcelWriter.writeByteArray(parcel, 2, this.payload, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.syncOptions, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
