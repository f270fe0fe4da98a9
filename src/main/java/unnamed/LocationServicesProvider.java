/*
 * Finds the watch's most recent location fix by asking each enabled provider of the system
 * location service for its last known location and keeping the one with the latest time; a
 * permission failure yields null.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

/**
 * The watch's last known location, for the commute lookup: the newest fix any location provider
 * holds, or null without one.
 */
public final class LocationServicesProvider {
    public static final LazyContextSupplier<LocationServicesProvider> PROVIDER =
        new LazyContextSupplier<>(
            new LazyContextSupplier$InstanceCreator<LocationServicesProvider>() {
                @Override
                public LocationServicesProvider createNewInstance(Context context) {
                    return new LocationServicesProvider(context);
                }
            },
            "LocationServicesProvider");

    public final Context context;
    private final LocationManager locationManager;

    public LocationServicesProvider(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Needs the location permission; without it, as without any fix, returns null. */
    public final Location getLastLocation() {
        Location newest = null;
        try {
            // Only enabled providers are asked; a provider with no fix gives null and is skipped.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // The strictly later fix wins, so on a tie the earlier provider's stays: fixes at
                // 1000 and 2000 ms keep the 2000 one.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            LogUtil.debug("LocationServices", "No location permission.");
            // A fix already found from an earlier provider is dropped too.
            return null;
        }
        return newest;
    }
}
