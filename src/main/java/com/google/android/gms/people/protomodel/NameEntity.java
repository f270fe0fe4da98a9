/*
 * A Parcelable Name implementation holding field metadata and six name strings. equals compares
 * every getter value against any Name implementation, hashCode hashes those same seven values, and
 * writeToParcel emits each one under its own field id.
 */
package com.google.android.gms.people.protomodel;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CreatorFactory;

public class NameEntity
extends AbstractSafeParcelable
implements Name {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(15);
    public final PersonFieldMetadataEntity metadata;
    public final String displayName;
    public final String phoneticFullName;
    public final String familyName;
    public final String middleName;
    public final String honorificSuffix;
    public final String honorificPrefix;

    /**
     * All six names are Strings, so the compiler cannot catch swapped arguments. Callers must pass
     * displayName, phoneticFullName, familyName, middleName, honorificSuffix and honorificPrefix
     * in exactly this order.
     */
    public NameEntity(PersonFieldMetadataEntity metadata, String displayName, String phoneticFullName, String familyName, String middleName, String honorificSuffix, String honorificPrefix) {
        this.metadata = metadata;
        this.displayName = displayName;
        this.phoneticFullName = phoneticFullName;
        this.familyName = familyName;
        this.middleName = middleName;
        this.honorificSuffix = honorificSuffix;
        this.honorificPrefix = honorificPrefix;
    }

    @Override
    public final boolean equals(Object object) {
        // Testing instanceof against Name makes a null or non-Name argument return false at once.
        if (!(object instanceof Name)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        Name name = (Name)object;
        // All seven values must match; a field that is null on one side and set on the other makes
        // the names unequal.
        return Objects.equals(this.getMetadata(), name.getMetadata()) && Objects.equals(this.getDisplayName(), name.getDisplayName()) && Objects.equals(this.getPhoneticFullName(), name.getPhoneticFullName()) && Objects.equals(this.getFamilyName(), name.getFamilyName()) && Objects.equals(this.getMiddleName(), name.getMiddleName()) && Objects.equals(this.getHonorificSuffix(), name.getHonorificSuffix()) && Objects.equals(this.getHonorificPrefix(), name.getHonorificPrefix());
    }

    @Override
    public final int hashCode() {
        // Hashes the same values in the same order as equals, so equal names hash alike.
        return Arrays.hashCode(new Object[]{this.getMetadata(), this.getDisplayName(), this.getPhoneticFullName(), this.getFamilyName(), this.getMiddleName(), this.getHonorificSuffix(), this.getHonorificPrefix()});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, false);
        // Each null string is skipped instead of written because the final argument is false.
        SafeParcelWriter.writeString(parcel, 3, this.displayName, false);
        // Ids follow neither the constructor order nor the field order, and a reader matching by
        // id needs these exact numbers.
        SafeParcelWriter.writeString(parcel, 4, this.honorificPrefix, false);
        SafeParcelWriter.writeString(parcel, 5, this.familyName, false);
        SafeParcelWriter.writeString(parcel, 6, this.middleName, false);
        SafeParcelWriter.writeString(parcel, 7, this.honorificSuffix, false);
        // Ids need not be contiguous: phoneticFullName is id 17, and this writer uses none of ids
        // 8 through 16.
        SafeParcelWriter.writeString(parcel, 17, this.phoneticFullName, false);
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
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final String getHonorificPrefix() {
        return this.honorificPrefix;
    }

    @Override
    public final String getFamilyName() {
        return this.familyName;
    }

    @Override
    public final String getMiddleName() {
        return this.middleName;
    }

    @Override
    public final String getHonorificSuffix() {
        return this.honorificSuffix;
    }

    @Override
    public final String getPhoneticFullName() {
        return this.phoneticFullName;
    }
}
