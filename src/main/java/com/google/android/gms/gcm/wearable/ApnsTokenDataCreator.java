/*
 * Rebuilds an ApnsTokenData from a SafeParcel. After the header, each field is read by its id: 2
 * is the token, 3 is the instance id, and any other id is skipped. A field that never appears
 * stays null.
 */
package com.google.android.gms.gcm.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ApnsTokenDataCreator implements Parcelable.Creator {
    @Override
	public final Object[] newArray(int size) {
        return new ApnsTokenData[size];
    }

    @Override
	public final Object createFromParcel(Parcel p) {
        String token = null;
        String instanceId = null;
        int length = SafeParcelReader.validateObjectHeader(p);
        while (p.dataPosition() < length) {
            int field = p.readInt();
            // The cast to char keeps the low 16 bits of the field header, which hold the field id.
            switch ((char)field) {
                case 2: {
                    token = SafeParcelReader.createString(p, field);
                    break;
                }
                case 3: {
                    instanceId = SafeParcelReader.createString(p, field);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(p, field);
                    break;
                }
            }
        }
        // Checks that reading stopped exactly at the end of the object.
        SafeParcelReader.ensureAtEnd(p, length);
        return new ApnsTokenData(token, instanceId);
    }
}
