/*
 * A Parcelable Phone implementation holding metadata, a type string and a number string. Equality
 * and hashing use those three getter values, and the parcel stores them under ids 2, 3 and 4.
 */
package com.google.android.gms.people.protomodel;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CreatorFactory;

public class PhoneEntity
extends AbstractSafeParcelable
implements Phone {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(18);
    public final PersonFieldMetadataEntity metadata;
    public final String type;
    public final String number;

    /**
     * Type comes before number, and both are Strings, so swapped arguments compile and silently
     * store each value in the other's field.
     */
    public PhoneEntity(PersonFieldMetadataEntity metadata, String type, String number) {
        this.metadata = metadata;
        this.type = type;
        this.number = number;
    }

    @Override
    public final boolean equals(Object object) {
        // Tested against the Phone interface, so null returns false and another Phone
        // implementation can compare equal.
        if (!(object instanceof Phone)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        Phone phone = (Phone)object;
        // Type is compared before number, and all three values must match.
        return Objects.equals(this.getMetadata(), phone.getMetadata()) && Objects.equals(this.getType(), phone.getType()) && Objects.equals(this.getNumber(), phone.getNumber());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.getMetadata(), this.getType(), this.getNumber()});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, false);
        // Type goes to id 3 and number to id 4; a null string is skipped because the final
        // argument is false.
        SafeParcelWriter.writeString(parcel, 3, this.type, false);
        SafeParcelWriter.writeString(parcel, 4, this.number, false);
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
    public final String getNumber() {
        return this.number;
    }

    @Override
    public final String getType() {
        return this.type;
    }
}
