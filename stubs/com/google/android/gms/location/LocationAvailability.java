// Stand-in for the Play services location API's LocationAvailability: whether locations can be
// had now. Field ids as the project's LocationAvailabilityCreator.
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The constructor that takes a version code leaves networkStatuses null, and the other constructor
 * sets version 1. isLocationAvailable treats a status below 1000 as available, so 0 gives true and
 * 1000 gives false. extractLocationAvailability reads the extra as a parcelable. Fields are
 * written under ids 1 to 5, then the version under 1000.
 */
public final class LocationAvailability extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final String EXTRA_LOCATION_AVAILABILITY = "com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY";

    public static final Parcelable.Creator<LocationAvailability> CREATOR = new LocationAvailabilityCreator();

    private final int versionCode;
    public final int cellStatus;
    public final int wifiStatus;
    public final long elapsedRealtimeNs;
    public final int locationStatus;

    /** Per network source states, as ParcelableCreatorSwitch kind 10 reads them (id 5); may be null. */
    public final NetworkLocationStatus[] networkStatuses;

    public LocationAvailability(int versionCode, int locationStatus, int cellStatus, int wifiStatus, long elapsedRealtimeNs) {
        this.versionCode = versionCode;
        this.locationStatus = locationStatus;
        this.cellStatus = cellStatus;
        this.wifiStatus = wifiStatus;
        this.elapsedRealtimeNs = elapsedRealtimeNs;
        this.networkStatuses = null;
    }

    public LocationAvailability(int locationStatus, int cellStatus, int wifiStatus, long elapsedRealtimeNs,
            NetworkLocationStatus[] networkStatuses) {
        this.versionCode = 1;
        this.locationStatus = locationStatus;
        this.cellStatus = cellStatus;
        this.wifiStatus = wifiStatus;
        this.elapsedRealtimeNs = elapsedRealtimeNs;
        this.networkStatuses = networkStatuses;
    }

    /** A status below 1000 (the unavailable default) means available. */
    public boolean isLocationAvailable() {
        return locationStatus < 1000;
    }

    public static boolean hasLocationAvailability(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_LOCATION_AVAILABILITY);
    }

    public static LocationAvailability extractLocationAvailability(Intent intent) {
        return hasLocationAvailability(intent) ? (LocationAvailability) intent.getExtras().getParcelable(EXTRA_LOCATION_AVAILABILITY) : null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, cellStatus);
        SafeParcelWriter.writeInt(out, 2, wifiStatus);
        SafeParcelWriter.writeLong(out, 3, elapsedRealtimeNs);
        SafeParcelWriter.writeInt(out, 4, locationStatus);
        SafeParcelWriter.writeTypedArray(out, 5, networkStatuses, flags, false);
        SafeParcelWriter.writeInt(out, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public String toString() {
        return "LocationAvailability[isLocationAvailable: " + isLocationAvailable() + "]";
    }
}
