package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbka;
import com.google.android.gms.internal.zzdxd;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new FastJsonResponse$Field[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        zzbka field9Parcelable = null;
        int field7Int = 0;
        int end = zzdxd.zze(parcel);
        String field8String = null;
        String field6String = null;
        boolean field5Boolean = false;
        int field4Int = 0;
        boolean field3Boolean = false;
        int field2Int = 0;
        int field1Int = 0;
        // Fields may arrive in any order. Ids never seen keep their defaults: 0, false or null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (header & 0xFFFF) {
                case 1:
                    field1Int = zzdxd.zzg(parcel, header);
                    break;
                case 2:
                    field2Int = zzdxd.zzg(parcel, header);
                    break;
                case 3:
                    field3Boolean = zzdxd.zzc(parcel, header);
                    break;
                case 4:
                    field4Int = zzdxd.zzg(parcel, header);
                    break;
                case 5:
                    field5Boolean = zzdxd.zzc(parcel, header);
                    break;
                case 6:
                    field6String = zzdxd.zzq(parcel, header);
                    break;
                case 7:
                    field7Int = zzdxd.zzg(parcel, header);
                    break;
                case 8:
                    field8String = zzdxd.zzq(parcel, header);
                    break;
                case 9:
                    field9Parcelable = (zzbka) zzdxd.zza(parcel, header, zzbka.CREATOR);
                    break;
                // Unknown field ids go to zzb instead of failing the parse. This lets parcels
                // carrying extra fields still be read.
                default:
                    zzdxd.zzb(parcel, header);
                    break;
            }
        }
        zzdxd.zzag(parcel, end);
        // The argument order must match the constructor, one argument per field id 1 to 9.
        return new FastJsonResponse$Field(field1Int, field2Int, field3Boolean, field4Int, field5Boolean, field6String, field7Int, field8String, field9Parcelable);
    }
}
