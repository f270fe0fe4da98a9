package unnamed;

/**
 * Runs on the holder's executor. The last-location result goes to LastLocationListener and a
 * failure goes to TaskFailureListener.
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
        Task3 lastLocationTask = ((DeviceLocationClient) this.holder.locationClient).getLastLocation();
        WeatherClientImpl holder = this.holder;
        lastLocationTask.addOnSuccessListener(new LastLocationListener(this, holder));
        lastLocationTask.addOnFailureListener(new TaskFailureListener(this, 1));
    }
}
