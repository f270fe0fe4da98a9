/*
 * A Parcelable holder for a field's priority and primary flag. It is the metadata object nested
 * inside the name, email, phone, photo and birthday entities.
 */
package com.google.android.gms.people.protomodel;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CreatorFactory;

public class PersonFieldMetadataEntity
extends AbstractSafeParcelable
implements PersonFieldMetadata {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(17);
    public final Integer priority;
    public final Boolean primary;

    /**
     * Takes priority first and primary second, the reverse of the interface's getter order.
     */
    public PersonFieldMetadataEntity(Integer priority, Boolean primary) {
        this.priority = priority;
        this.primary = primary;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal to any PersonFieldMetadata with the same priority and primary; both are compared
        // with Objects.equals, so two nulls match.
        if (!(object instanceof PersonFieldMetadata)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        PersonFieldMetadata personFieldMetadata = (PersonFieldMetadata)object;
        return Objects.equals(this.getPriority(), personFieldMetadata.getPriority()) && Objects.equals(this.getPrimary(), personFieldMetadata.getPrimary());
    }

    @Override
    public final int hashCode() {
        // Hashes priority and then primary, the order in which equals checks them.
        return Arrays.hashCode(new Object[]{this.getPriority(), this.getPrimary()});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids start at 3 here, not 2: priority is id 3 and primary is id 4, and a reader matching
        // by id needs the same numbers.
        SafeParcelWriter.writeIntegerObject(parcel, 3, this.priority);
        SafeParcelWriter.writeBooleanObject(parcel, 4, this.primary);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object freeze() {
        throw null;
    }

    @Override
    public final Boolean getPrimary() {
        return this.primary;
    }

    @Override
    public final Integer getPriority() {
        return this.priority;
    }
}
