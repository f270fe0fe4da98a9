package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;

import java.util.ArrayList;

/**
 * Reads an ActivityRecognitionResult. Any field the parcel lacks keeps its zero or null start
 * value.
 */
public final class ActivityRecognitionResultCreator
implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList activities = null;
        int end = zza.zzec(parcel);
        long longValue = 0L;
        long longValue2 = 0L;
        Bundle bundle = null;
        int intValue = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id, and field 1000 carries the version
            // code.
            switch (0xFFFF & header) {
                default: {
                    zza.zzb(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = zza.zzg(parcel, header);
                    break;
                }
                case 5: {
                    bundle = zza.zzs(parcel, header);
                    break;
                }
                case 4: {
                    intValue = zza.zzg(parcel, header);
                    break;
                }
                case 3: {
                    longValue2 = zza.zzi(parcel, header);
                    break;
                }
                case 2: {
                    longValue = zza.zzi(parcel, header);
                    break;
                }
                // Field 1 must stay the last case or gain a break, or it falls into whatever
                // follows.
                case 1: {
                    activities = zza.zzc(parcel, header, DetectedActivity.CREATOR);
                }
            }
        }
        // A mismatch can only mean overshoot, since the loop ends once the position reaches end.
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Overread allowed size end=");
            stringBuilder.append(end);
            throw new zza$zza(stringBuilder.toString(), parcel);
        }
        // Arguments follow field ids 1 to 5 after the version code.
        return new ActivityRecognitionResult(versionCode, activities, longValue, longValue2, intValue, bundle);
    }
}
