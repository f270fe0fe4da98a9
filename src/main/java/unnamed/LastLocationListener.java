/*
 * Handles the fused provider's last-known-location result for a LocationFetchTask: a cached
 * location goes straight to WeatherClient.fetchWeather, and a null one starts a single
 * high-accuracy location request. That fresh request is paired with a delayed message 4, so
 * waiting weather requests fail if no fix arrives within locationTimeoutMs.
 */
package unnamed;

import com.google.android.gms.location.FusedLocationProviderClient;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

public final class LastLocationListener implements SuccessCallback {
    public final LocationFetchTask fetchTask;
    public final WeatherClientImpl holder;

    public LastLocationListener(LocationFetchTask task, WeatherClientImpl holder) {
        this.fetchTask = task;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object result) {
        LocationFetchTask locationFetchTask = this.fetchTask;
        WeatherClientImpl holder = this.holder;
        Location location = (Location) result;
        if (location != null) {
            locationFetchTask.client.fetchWeather(location);
            return;
        }
        LogUtil.debug("WeatherClientImpl", "Last known location null.");
        WeatherClient client = locationFetchTask.client;
        LogUtil.debug("WeatherClientImpl", "Requests new location and fetch weather");
        // One update only, polled every 1000 ms and expiring after 5000 ms, the same span as the
        // timeout message posted below.
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(WeatherClient.locationIntervalMs);
        request.setExpirationDuration(WeatherClient.locationTimeoutMs);
        request.setNumUpdates(1);
        // Fails the pending requests if no fresh location arrives in time.
        client.sendMessageDelayed(client.obtainMessage(4), WeatherClient.locationTimeoutMs);
        // Updates are delivered on the main looper, the same thread that handles the client's
        // messages.
        WeatherLocationCallback callback = new WeatherLocationCallback(client, holder);
        ((FusedLocationProviderClient) holder.locationClient).requestLocationUpdates(request, callback, Looper.getMainLooper());
    }
}
