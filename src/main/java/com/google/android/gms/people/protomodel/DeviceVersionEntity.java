/*
 * A single-field Parcelable holder for a nullable version Integer; it equals any DeviceVersion
 * that reports the same version.
 */
package com.google.android.gms.people.protomodel;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CreatorFactory;

public class DeviceVersionEntity
extends AbstractSafeParcelable
implements DeviceVersion {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(12);
    public final Integer version;

    public DeviceVersionEntity(Integer version) {
        this.version = version;
    }

    @Override
    public final boolean equals(Object object) {
        // A null argument fails instanceof and returns false before the identity check runs.
        if (!(object instanceof DeviceVersion)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        DeviceVersion deviceVersion = (DeviceVersion)object;
        // Objects.equals treats two null versions as equal and a null version as unequal to any
        // set one.
        return Objects.equals(this.getVersion(), deviceVersion.getVersion());
    }

    @Override
    public final int hashCode() {
        // Wrapping the one value in an array gives 31 plus the version's hash, or exactly 31 when
        // the version is null.
        return Arrays.hashCode(new Object[]{this.getVersion()});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIntegerObject(parcel, 2, this.version);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object freeze() {
        throw null;
    }

    @Override
    public final Integer getVersion() {
        return this.version;
    }
}
