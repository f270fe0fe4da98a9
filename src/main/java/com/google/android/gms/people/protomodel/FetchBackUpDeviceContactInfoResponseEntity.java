/*
 * A Parcelable response that holds device backup entities and exposes them as
 * List<BackedUpContactsPerDevice>. The interface-typed list is built on first access and then
 * shared by getDevices, equals, hashCode and writeToParcel.
 */
package com.google.android.gms.people.protomodel;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CreatorFactory;

public class FetchBackUpDeviceContactInfoResponseEntity
extends AbstractSafeParcelable
implements FetchBackUpDeviceContactInfoResponse {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(14);
    /**
     * Stays null until getDevices first runs with a non-null devices list.
     */
    private List<BackedUpContactsPerDevice> cachedDevices;
    private final List<BackedUpContactsPerDeviceEntity> devices;

    public FetchBackUpDeviceContactInfoResponseEntity(List<BackedUpContactsPerDeviceEntity> devices) {
        this.devices = devices;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof FetchBackUpDeviceContactInfoResponse)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        FetchBackUpDeviceContactInfoResponse fetchBackUpDeviceContactInfoResponse = (FetchBackUpDeviceContactInfoResponse)object;
        // Compares the two device lists in order, so each element's equals decides the result.
        return Objects.equals(this.getDevices(), fetchBackUpDeviceContactInfoResponse.getDevices());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.getDevices()});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Writes the devices as a typed list under id 2; calling the getter here builds the cached
        // list if it does not exist yet.
        SafeParcelWriter.writeTypedList(parcel, 2, this.getDevices(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object freeze() {
        throw null;
    }

    @Override
    public final List<BackedUpContactsPerDevice> getDevices() {
        // For example, two entities give an ArrayList sized 2 holding those same two objects, and
        // later calls return that list unchanged. A null devices list yields null on every call.
        if (this.cachedDevices == null && this.devices != null) {
            this.cachedDevices = new ArrayList<BackedUpContactsPerDevice>(this.devices.size());
            for (BackedUpContactsPerDeviceEntity backedUpContactsPerDeviceEntity : this.devices) {
                this.cachedDevices.add(backedUpContactsPerDeviceEntity);
            }
        }
        return this.cachedDevices;
    }
}
