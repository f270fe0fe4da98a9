/*
 * Turns the outcome of the single fresh-location request into either a weather fetch or an error
 * on WeatherClient. Both the unavailability path and the result path first remove the pending
 * timeout message 4, so the waiting requests are resolved once, not by both this path and the
 * timeout.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * One-shot listener: after the first result, or an availability callback reporting location
 * unavailable, it removes itself from location updates.
 */
final class WeatherLocationCallback extends LocationCallback {
    /**
     * Owner whose locationClient is the FusedLocationProviderClient this listener unregisters
     * from.
     */
    final WeatherClientImpl holder;
    final WeatherClient client;

    public WeatherLocationCallback(WeatherClient client, WeatherClientImpl holder) {
        this.client = client;
        this.holder = holder;
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        if (!locationAvailability.isLocationAvailable()) {
            LogUtil.debug("WeatherClientImpl", "LocationAvailability: not available");
            WeatherClient client = this.client;
            client.removeMessages(4);
            WeatherRequestException exception = new WeatherRequestException("Location is not available");
            client.sendError(exception);
            ((FusedLocationProviderClient) this.holder.locationClient).removeLocationUpdates(this);
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        this.client.removeMessages(4);
        // getLastLocation returns the newest location in the batch, or null when it holds none.
        Location location = locationResult.getLastLocation();
        if (location != null) {
            LogUtil.debug("WeatherClientImpl", "Fresh location fetched.");
            this.client.fetchWeather(location);
        } else {
            // A result without a location is reported as a timed-out request.
            this.client.sendError(new WeatherRequestException("Location request timed out"));
        }
        ((FusedLocationProviderClient) this.holder.locationClient).removeLocationUpdates(this);
    }
}
