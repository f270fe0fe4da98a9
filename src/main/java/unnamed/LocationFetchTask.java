package unnamed;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;

/**
 * Runs on the holder's executor. The last-location result goes to LastLocationListener and a
 * failure goes to the client's sendError.
 */
public final class LocationFetchTask extends NamedRunnable {
    final WeatherClientImpl holder;
    public final WeatherClient client;

    public LocationFetchTask(WeatherClient client, WeatherClientImpl holder) {
        super("WeatherClientImpl");
        this.client = client;
        this.holder = holder;
    }

    @Override
    public void run() {
        Task lastLocationTask = ((FusedLocationProviderClient) this.holder.locationClient).getLastLocation();
        WeatherClientImpl holder = this.holder;
        lastLocationTask.addOnSuccessListener(new LastLocationListener(this, holder)::onSuccess);
        // A failure is posted to the client as an error, which fails the queued requests.
        lastLocationTask.addOnFailureListener(this.client::sendError);
    }
}
