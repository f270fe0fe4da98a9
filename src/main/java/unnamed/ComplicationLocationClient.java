/*
 * Deprecated holder of the latest location and of a set of subscriber classes whose complication
 * sources are refreshed whenever a location is stored. requestLocationUpdates registers a
 * LocationCallbackImpl for this client on the main looper. updateLocation saves the location,
 * then, under lock, requests an update of all complications for each subscriber.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.util.ArraySet;

import com.google.android.gms.location.LocationRequest;

import java.util.Set;
import java.util.concurrent.TimeUnit;

@Deprecated
public final class ComplicationLocationClient {
    /**
     * One minute in milliseconds; this value is passed to each request built in
     * requestLocationUpdates.
     */
    private static final long updateIntervalMillis = TimeUnit.MINUTES.toMillis(1);
    public static final long staleLocationMillis = TimeUnit.MINUTES.toMillis(5);
    public static final SingletonProvider logger = new SingletonProvider(ProviderFactories.locationClient, "CPSLocationClient");
    public final Context context;
    public final LocationUpdatesClient locationClient;
    public final ElapsedTimes providerRegistry;
    public final Object lock = new Object();
    public Location location;
    /**
     * Android ArraySet is not thread-safe, so code touching this set should hold lock, as
     * updateLocation does.
     */
    public final Set subscribers = new ArraySet();

    public final void requestLocationUpdates() {
        LocationRequest request = LocationRequest.create();
        request.g();
        request.f();
        request.e(updateIntervalMillis);
        this.locationClient.requestUpdates(request, new LocationCallbackImpl(this), Looper.getMainLooper());
    }

    public final void updateLocation(Location location) {
        this.location = location;
        synchronized (this.lock) {
            LogUtil.debug("CPSLocationClient", "Scheduling provider updates for subscribers");
            // Each class becomes a ComponentName in this context's package; an empty set sends no
            // requests.
            for (Class cls : (Set<Class>) this.subscribers) {
                Context context = this.context;
                WatchFaceUtilKt.createComplicationSource(context, new ComponentName(context, cls)).requestUpdateAll();
            }
        }
    }

    public ComplicationLocationClient(Context context, LocationUpdatesClient locationClient, ElapsedTimes elapsedTimes) {
        this.context = context;
        this.locationClient = locationClient;
        this.providerRegistry = elapsedTimes;
    }
}
