// Stand-in for the Play services people client's SourceStatsEntity: the parcelled form of one backup
// source's figures in a device's backup summary. The callers read no field of it, so it carries none:
// reading skips every field of the parcelled object, writing gives an empty object.
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SourceStatsEntity extends AbstractSafeParcelable implements SourceStats {

    public static final Parcelable.Creator<SourceStatsEntity> CREATOR = new Parcelable.Creator<SourceStatsEntity>() {
        @Override
        public SourceStatsEntity createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SourceStatsEntity();
        }

        @Override
        public SourceStatsEntity[] newArray(int size) {
            return new SourceStatsEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }

    @Override
    public Object freeze() {
        return this;
    }
}
