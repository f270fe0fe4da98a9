/*
 * A Parcelable Photo implementation pairing field metadata with a URL string. Equality, hashing
 * and parceling each cover just those two values, and the parcel holds them as ids 2 and 3.
 */
package com.google.android.gms.people.protomodel;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CreatorFactory;

public class PhotoEntity
extends AbstractSafeParcelable
implements Photo {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(19);
    public final PersonFieldMetadataEntity metadata;
    public final String url;

    public PhotoEntity(PersonFieldMetadataEntity metadata, String url) {
        this.metadata = metadata;
        this.url = url;
    }

    @Override
    public final boolean equals(Object object) {
        // Checks the Photo interface first, so null or any other type returns false before the
        // identity test.
        if (!(object instanceof Photo)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        Photo photo = (Photo)object;
        // The metadata object's own equals decides metadata equality, and then the URLs must match
        // as strings.
        return Objects.equals(this.getMetadata(), photo.getMetadata()) && Objects.equals(this.getUrl(), photo.getUrl());
    }

    @Override
    public final int hashCode() {
        // Array hashing gives 31 * (31 + metadata hash) + URL hash, with a null value counting as
        // 0.
        return Arrays.hashCode(new Object[]{this.getMetadata(), this.getUrl()});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The metadata object writes its own header and fields nested inside this object's header.
        SafeParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.url, false);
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
    public final String getUrl() {
        return this.url;
    }
}
