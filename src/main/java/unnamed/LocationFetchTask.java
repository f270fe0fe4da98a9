package unnamed;

/**
 * Runs on the holder's executor. The last-location result goes to LastLocationListener and a
 * failure goes to TaskFailureListener.
 */
public final class LocationFetchTask extends NamedRunnable {
    final CardsRpc holder;
    public final WeatherClient client;

    public LocationFetchTask(WeatherClient client, CardsRpc holder) {
        super("WeatherClientImpl");
        this.client = client;
        this.holder = holder;
    }

    @Override
    public void run() {
        Task3 lastLocationTask = ((DeviceLocationClient) this.holder.locationClient).getLastLocation();
        CardsRpc holder = this.holder;
        lastLocationTask.addOnSuccessListener(new LastLocationListener(this, holder));
        lastLocationTask.addOnFailureListener(new TaskFailureListener(this, 1));
    }
}
