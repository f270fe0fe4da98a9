/*
 * A Parcelable Birthday implementation holding metadata and a date. Equality and hashing go
 * through the Birthday getters, and writeToParcel nests the metadata under id 2 and the date under
 * id 3.
 */
package com.google.android.gms.people.protomodel;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CreatorFactory;

public class BirthdayEntity
extends AbstractSafeParcelable
implements Birthday {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(11);
    public final PersonFieldMetadataEntity metadata;
    public final Long date;

    public BirthdayEntity(PersonFieldMetadataEntity metadata, Long date) {
        this.metadata = metadata;
        this.date = date;
    }

    @Override
    public final boolean equals(Object object) {
        // Checked against the Birthday interface, so any implementation with equal metadata and
        // date is equal, and null fails the test and returns false.
        if (!(object instanceof Birthday)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        Birthday birthday = (Birthday)object;
        return Objects.equals(this.getMetadata(), birthday.getMetadata()) && Objects.equals(this.getDate(), birthday.getDate());
    }

    @Override
    public final int hashCode() {
        // Uses the same two values, in the same order, that equals compares, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new Object[]{this.getMetadata(), this.getDate()});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The metadata is written as a nested safe-parcel object, and because the final argument
        // is false a null metadata is omitted.
        SafeParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, false);
        SafeParcelWriter.writeLongObject(parcel, 3, this.date);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object freeze() {
        throw null;
    }

    @Override
    public final PersonFieldMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final Long getDate() {
        return this.date;
    }
}
