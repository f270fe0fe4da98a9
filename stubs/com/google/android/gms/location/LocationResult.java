// Stand-in for the Play services location API's LocationResult: the locations of one update,
// oldest first.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the list it is given, or a new empty list for null, so getLastLocation returns null rather
 * than failing; the creator reads field 1 as a list of Location and skips other ids, and an intent
 * carries the result under EXTRA_LOCATION_RESULT.
 */
public final class LocationResult extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final String EXTRA_LOCATION_RESULT = "com.google.android.gms.location.EXTRA_LOCATION_RESULT";

    public static final Parcelable.Creator<LocationResult> CREATOR = new Parcelable.Creator<LocationResult>() {
        @Override
        @SuppressWarnings("unchecked")
        public LocationResult createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            List<Location> locations = Collections.emptyList();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    locations = SafeParcelReader.createTypedList(parcel, header, Location.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LocationResult(locations);
        }

        @Override
        public LocationResult[] newArray(int size) {
            return new LocationResult[size];
        }
    };

    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations == null ? new ArrayList<Location>() : locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_LOCATION_RESULT);
    }

    public static LocationResult extractResult(Intent intent) {
        return hasResult(intent) ? (LocationResult) intent.getExtras().getParcelable(EXTRA_LOCATION_RESULT) : null;
    }

    public List<Location> getLocations() {
        return locations;
    }

    /** The newest location, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 1, locations, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public String toString() {
        return "LocationResult[locations: " + locations + "]";
    }
}
