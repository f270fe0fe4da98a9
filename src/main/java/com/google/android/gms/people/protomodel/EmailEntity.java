/*
 * A Parcelable Email implementation pairing field metadata with an address. equals, hashCode and
 * writeToParcel all cover the same two values, and the parcel holds the metadata under id 2 and
 * the address under id 3.
 */
package com.google.android.gms.people.protomodel;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CreatorFactory;

public class EmailEntity
extends AbstractSafeParcelable
implements Email {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(13);
    public final PersonFieldMetadataEntity metadata;
    public final String address;

    public EmailEntity(PersonFieldMetadataEntity metadata, String address) {
        this.metadata = metadata;
        this.address = address;
    }

    @Override
    public final boolean equals(Object object) {
        // Compared against the Email interface, not this class, so another Email implementation
        // with equal values counts as equal.
        if (!(object instanceof Email)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        Email email = (Email)object;
        // Metadata equality defers to the metadata object's own equals, which on this side is a
        // PersonFieldMetadataEntity comparing priority and primary.
        return Objects.equals(this.getMetadata(), email.getMetadata()) && Objects.equals(this.getAddress(), email.getAddress());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.getMetadata(), this.getAddress()});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, false);
        // A null address is dropped rather than written because the final argument is false.
        SafeParcelWriter.writeString(parcel, 3, this.address, false);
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
    public final String getAddress() {
        return this.address;
    }
}
