/*
 * Holds a Bluetooth peripheral's address, name and two long profile values as an immutable value.
 * Equality and hashing use all four fields. toString shows only the tail of a valid address and
 * leaves the name out. writeToParcel writes the fields as SafeParcel fields 1 to 4 in declaration
 * order, and CREATOR is the shared NearbyParcelableCreator built with 12.
 */
package com.google.android.gms.nearby.fastpair;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.bluetooth.BluetoothAdapter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import unnamed.NearbyParcelableCreator;

public class Peripheral extends AbstractSafeParcelable {

    public final String address;
    public final String name;
    public final long supportedProfiles;
    public final long activeProfiles;

    public Peripheral(String address, String name, long supportedProfiles, long activeProfiles) {
        this.address = address;
        this.name = name;
        this.supportedProfiles = supportedProfiles;
        this.activeProfiles = activeProfiles;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Peripheral) {
            Peripheral peripheral = (Peripheral) o;
            // Objects.equals treats two null addresses, or two null names, as equal.
            if (Objects.equals(address, peripheral.address) && Objects.equals(name, peripheral.name) && supportedProfiles == peripheral.supportedProfiles && activeProfiles == peripheral.activeProfiles)
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same four fields as equals, so equal peripherals hash alike; the longs
        // are boxed so they fit in the Object array.
        return Arrays.hashCode(new Object[]{address, name, Long.valueOf(supportedProfiles), Long.valueOf(activeProfiles)});
    }

    @Override
    public final String toString() {
        String id = address;
        if (id == null) {
            id = "";
        } else {
            // Bluetooth addresses are checked in upper case.
            String normalized = id.toUpperCase(Locale.US);
            // Only the tail of a valid Bluetooth address is shown.
            if (BluetoothAdapter.checkBluetoothAddress(normalized)) {
                // A valid address such as "aa:bb:cc:dd:ee:ff" has 17 characters, so substring(12)
                // keeps "EE:FF" in upper case. An address that fails the check is printed whole,
                // in its original case.
                id = "".concat(String.valueOf(normalized.substring(12)));
            }
        }
        // Both profile values print as decimal numbers.
        return String.format(Locale.US, "Peripheral{id: %s, supportedProfiles: %s, activeProfiles: %s}", id, Long.valueOf(supportedProfiles), Long.valueOf(activeProfiles));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String address = this.address;
        int r = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null address or name is left out of the parcel rather than written as
        // null.
        SafeParcelWriter.writeString(parcel, 1, address, false);
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeLong(parcel, 3, supportedProfiles);
        SafeParcelWriter.writeLong(parcel, 4, activeProfiles);
        SafeParcelWriter.finishObjectHeader(parcel, r);
    }

    public static final Parcelable.Creator CREATOR = new NearbyParcelableCreator(12);
}
