// Stand-in for the Play services location API's LocationRequestInternal: a LocationRequest with the
// client identities and options it is made with. Field ids as ParcelableCreatorSwitch kind 15 reads
// them (1, 5, 8 to 14).
package com.google.android.gms.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

import unnamed.ParcelableCreatorSwitch;

public class LocationRequestInternal extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(15);

    /** No client identities: the request is made for the calling app itself. */
    public static final List DEFAULT_CLIENTS = java.util.Collections.emptyList();

    public final LocationRequest locationRequest;
    public final String field6;
    public final boolean field7;
    public final List clients;
    public final boolean field8;
    public final boolean field9;
    public final String field10;
    public final boolean field11;
    public final boolean field12;
    public final long field14;
    /** The attribution tag of the requesting client (field 13); the client sets it before sending. */
    public String attributionTag;

    public LocationRequestInternal(LocationRequest locationRequest, List clients, boolean field8, boolean field9, String field10, boolean field11, boolean field12, String field13, long field14) {
        this(locationRequest, clients, null, false, field8, field9, field10, field11, field12, field13, field14);
    }

    /** The form with fields 6 and 7 as well, which the reader of this version skips. */
    public LocationRequestInternal(LocationRequest locationRequest, List clients, String field6, boolean field7, boolean field8, boolean field9, String field10, boolean field11, boolean field12, String field13, long field14) {
        this.field6 = field6;
        this.field7 = field7;
        this.locationRequest = locationRequest;
        this.clients = clients;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field14 = field14;
        this.attributionTag = field13;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, locationRequest, flags, false);
        SafeParcelWriter.writeTypedList(out, 5, clients, false);
        SafeParcelWriter.writeString(out, 6, field6, false);
        SafeParcelWriter.writeBoolean(out, 7, field7);
        SafeParcelWriter.writeBoolean(out, 8, field8);
        SafeParcelWriter.writeBoolean(out, 9, field9);
        SafeParcelWriter.writeString(out, 10, field10, false);
        SafeParcelWriter.writeBoolean(out, 11, field11);
        SafeParcelWriter.writeBoolean(out, 12, field12);
        SafeParcelWriter.writeString(out, 13, attributionTag, false);
        SafeParcelWriter.writeLong(out, 14, field14);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
