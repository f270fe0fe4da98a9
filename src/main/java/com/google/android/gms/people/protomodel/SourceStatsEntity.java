package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelled form of one backup source's figures in BackedUpContactsPerDeviceEntity's id-3 list.
 * No caller reads a figure, so the object carries none: it writes an empty object header and its
 * creator skips whatever fields a sender put in.
 */
public class SourceStatsEntity
extends AbstractSafeParcelable
implements SourceStats {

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
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object freeze() {
        return this;
    }
}
