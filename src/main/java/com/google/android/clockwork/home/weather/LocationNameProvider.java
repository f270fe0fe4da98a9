/*
 * Turns a location into a city name, caching the last result with its latitude and longitude in
 * the private "location_name_prefs" SharedPreferences. getCityName returns the cached name when
 * the new location is under 500 meters from the cached point; otherwise it asks the Geocoder for
 * one address, stores that address's locality with the new coordinates, and returns it. Geocoder
 * failures are logged and yield null.
 */
package com.google.android.clockwork.home.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.wireless.android.clockwork.nano.WeatherProtos$Location;

import java.io.IOException;
import java.util.List;

public final class LocationNameProvider {
    private final Geocoder geoCoder;
    private final SharedPreferences store;

    public final String getCityName(WeatherProtos$Location location) {
        DefaultLocationNameProvider$LocationName locationName;
        // Only the name key decides whether a cache entry exists; missing coordinates default to
        // 0.
        if (store.contains("location_name")) {
            locationName = new DefaultLocationNameProvider$LocationName(store.getFloat("latitude", 0.0F), store.getFloat("longitude", 0.0F), store.getString("location_name", ""));
        } else {
            locationName = null;
        }
        if (locationName != null) {
            // Reuse the cached name while within 500 meters of the cached position.
            float[] distance = new float[1];
            Location.distanceBetween(locationName.latitude, locationName.longitude, location.latitude, location.longtitude, distance);
            // distanceBetween writes meters into distance[0]; exactly 500 m counts as moved and
            // triggers a fresh lookup.
            if (distance[0] < 500.0F) {
                return locationName.name;
            }
        }
        try {
            List<Address> fromLocation = this.geoCoder.getFromLocation(location.latitude, location.longtitude, 1);
            if (fromLocation != null && fromLocation.size() > 0) {
                // apply() persists asynchronously, so the locality is returned without waiting for
                // the write.
                store.edit().putFloat("latitude", location.latitude).putFloat("longitude", location.longtitude).putString("location_name", fromLocation.get(0).getLocality()).apply();
                return fromLocation.get(0).getLocality();
            }
        } catch (IllegalArgumentException | IOException e) {
            // Lookup failure and out-of-range coordinates both end here and fall through to null,
            // as does an empty result list.
            CalendarFilter.logW("LocationNameProvider", new StringBuilder("Unable to get the cityView name ").append(e.getMessage()).toString());
        }
        return null;
    }

    public LocationNameProvider(Context context, Geocoder geocoder) {
        geoCoder = geocoder;
        store = context.getSharedPreferences("location_name_prefs", Context.MODE_PRIVATE);
    }

}
