package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;

import java.util.ArrayList;

public final class FieldMappingDictionaryCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new FieldMappingDictionary[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        int end = zza.zzec(parcel);
        int intValue = 0;
        String string = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Here field 2 is the list and field 3 the string, the reverse of the Entry creator's
            // layout.
            switch (0xFFFF & header) {
                default: {
                    zza.zzb(parcel, header);
                    break;
                }
                case 1: {
                    intValue = zza.zzg(parcel, header);
                    break;
                }
                case 2: {
                    arrayList = zza.zzc(parcel, header, FieldMappingDictionary$Entry.CREATOR);
                    break;
                }
                // This is the last case, so no break is needed, but add one before placing another
                // case after it.
                case 3: {
                    string = zza.zzq(parcel, header);
                }
            }
        }
        // Reaching this means the last field ended past end, because the loop exits only at or
        // beyond it.
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Overread allowed size end=");
            stringBuilder.append(end);
            throw new zza$zza(stringBuilder.toString(), parcel);
        }
        return new FieldMappingDictionary(intValue, arrayList, string);
    }
}
