/*
 * Serves device location through the fused location provider client, provided the settings report
 * fine-location access. Each one-shot request is a SettableFuture registered in pendingRequests
 * under lock, mapped to its LocationCallback, or to null for last-location reads. The listener and
 * timeout classes remove the entry when a request finishes, and stopUpdates cancels all that
 * remain. getCachedOrFreshLocation chains getLastLocation through DispatchFunction steps on the
 * executor. startUpdates asks for a high-accuracy stream every 30 minutes. Delivered locations are
 * copies with their coordinates rounded to two decimal places.
 */
package unnamed;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.SettableFuture;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class LocationOracleImpl implements LocationOracle {
    /**
     * 5 s = 5,000 ms, the deadline for a fresh-location request.
     */
    static final long CACHE_TIMEOUT_MS;
    /**
     * 1 hour = 3,600,000 ms.
     */
    public static final long ONE_HOUR_MS;
    /**
     * 30 minutes = 1,800,000 ms.
     */
    private static final long CACHE_TTL_MS;
    /**
     * 1 s = 1,000 ms, the update interval for a fresh-location request.
     */
    private static final long FASTEST_INTERVAL_MS;
    public final Executor executor;
    /**
     * pendingRequests is read and changed only inside synchronized blocks on this object, both in
     * this class and in its listener and timeout classes.
     */
    public final Object lock;
    public final FusedLocationProviderClient locationClient;
    /**
     * Plain callback registered only by startUpdates, so that stopUpdates can remove that stream
     * by identity.
     */
    private final LocationCallback locationCallback;
    public final SyncManager metrics;
    public final ElapsedTimes clock;
    /**
     * A HashMap with no locking of its own. It maps each outstanding future to the callback to
     * unregister on stop, or to null when there is none.
     */
    public final Map pendingRequests;
    private final Shim settings;
    
    public LocationOracleImpl(final FusedLocationProviderClient locationClient, final Executor executor, final ElapsedTimes clock, final Shim settings, final SyncManager metrics) {
        this.lock = new Object();
        this.pendingRequests = new HashMap();
        this.locationCallback = new LocationCallback();
        this.locationClient = locationClient;
        this.executor = executor;
        this.clock = clock;
        this.settings = settings;
        this.metrics = metrics;
    }
    
    @Override
    public final ListenableFuture getLastLocation() {
        // Without fine location, fails at once with LocationUnavailableException and never touches
        // the client.
        if (!this.settings.hasFineLocation()) {
            return Futures.immediateFailedFuture(new LocationUnavailableException());
        }
        LogUtil.debugLoggable("LocationOracleImpl", "Fetching last known location.");
        final SettableFuture create = SettableFuture.create();
        synchronized (this.lock) {
            // Registered before the task starts, so a listener that fires straight away finds the
            // entry to remove. null means there is no callback to unregister.
            this.pendingRequests.put(create, null);
        }
        final Task lastLocation = this.locationClient.getLastLocation();
        lastLocation.addOnSuccessListener(this.executor, new LastLocationSuccessListener(this, create));
        // Both listeners run on this.executor, not on the thread that completes the task.
        lastLocation.addOnFailureListener(this.executor, new LastLocationFailureListener(this, create));
        return create;
    }
    
    @Override
    public final ListenableFuture getCachedOrFreshLocation() {
        final Executor executor = this.executor;
        // catchingAsync replaces any Exception from the last-location read with the result of
        // DispatchFunction kind 3. transformAsync then passes the value to kind 4. Both steps run
        // on the executor.
        final ListenableFuture future = Futures.transformAsync(Futures.catchingAsync(this.getLastLocation(), Exception.class, new DispatchFunction(this, 3), executor), new DispatchFunction(this, 4), executor);
        // The caller receives the same future that DispatchCallback kind 2 observes.
        Futures.addCallback(future, new DispatchCallback(this, 2), this.executor);
        return future;
    }
    
    @Override
    public final void startUpdates() {
        if (LocalOnlyCards.isEnabled()) {
            LogUtil.debugLoggable("LocationOracleImpl", "Location not needed with local-only cards");
            return;
        }
        // Without fine location this does nothing. The one-shot methods instead return a failed
        // future.
        if (this.settings.hasFineLocation()) {
            final FusedLocationProviderClient locationClient = this.locationClient;
            final LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // CACHE_TTL_MS (30 min = 1,800,000 ms) is passed to setInterval and, once it passes the
            // non-negative check, to setFastestInterval.
            final long max = LocationOracleImpl.CACHE_TTL_MS;
            request.setInterval(max);
            request.setFastestInterval(max);
            // Update callbacks are delivered on the main looper.
            locationClient.requestLocationUpdates(request, this.locationCallback, Looper.getMainLooper());
        }
    }
    
    @Override
    public final void stopUpdates() {
        // First removes the background stream, then under the lock unregisters each fresh-request
        // callback and cancels every pending future. cancel(true) allows interruption. A listener
        // that later calls set on a cancelled future has no effect, because set returns false.
        this.locationClient.removeLocationUpdates(this.locationCallback);
        synchronized (this.lock) {
            for (final Map.Entry entry : (Set<Map.Entry>) this.pendingRequests.entrySet()) {
                final LocationCallback value = (LocationCallback) entry.getValue();
                if (value != null) {
                    this.locationClient.removeLocationUpdates(value);
                }
                ((SettableFuture) entry.getKey()).cancel(true);
            }
            // Cleared after the loop ends, since removing entries while iterating entrySet would
            // throw ConcurrentModificationException.
            this.pendingRequests.clear();
        }
    }
    
    /**
     * The 5-second limit is applied twice: through setExpirationDuration, and through a Timer task that fails
     * the future with TimeoutException.
     */
    public final ListenableFuture requestFreshLocation() {
        if (!this.settings.hasFineLocation()) {
            return Futures.immediateFailedFuture(new LocationUnavailableException());
        }
        final SettableFuture create = SettableFuture.create();
        // Each request gets its own Timer, which has its own background thread. The update
        // callback cancels it on the first fix, and the timeout task cancels it when it runs.
        final Timer timer = new Timer();
        final LocationUpdateCallback locationUpdateCallback = new LocationUpdateCallback(this, timer);
        synchronized (this.lock) {
            // Registered before updates are requested, so a quick result or the timeout finds the
            // entry.
            this.pendingRequests.put(create, locationUpdateCallback);
        }
        final LocationTimeoutTask locationTimeoutTask = new LocationTimeoutTask(this, create, locationUpdateCallback, timer);
        final FusedLocationProviderClient locationClient = this.locationClient;
        final LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for updates every 1,000 ms until the first fix or the 5-second expiration.
        request.setInterval(LocationOracleImpl.FASTEST_INTERVAL_MS);
        final long timeout = LocationOracleImpl.CACHE_TIMEOUT_MS;
        request.setExpirationDuration(timeout);
        locationClient.requestLocationUpdates(request, locationUpdateCallback, Looper.getMainLooper());
        // The timer is started only after the request is made, so the 5,000 ms window begins once
        // the updates are underway.
        timer.schedule(locationTimeoutTask, timeout);
        return create;
    }
    
    /**
     * A null location completes the future with null, not with an exception. Otherwise the future
     * gets a LocationResponse wrapping a copy with rounded coordinates, and the caller's Location
     * is left unchanged.
     */
    public static final void deliverLocation(final SettableFuture future, final Location location) {
        if (location == null) {
            future.set(null);
            return;
        }
        final Location location2 = new Location(location);
        location2.setLongitude(roundCoordinate(location.getLongitude()));
        location2.setLatitude(roundCoordinate(location.getLatitude()));
        future.set(new LocationResponse(location2));
    }
    
    // Rounds a coordinate to two decimal places to coarsen the reported location.
    private static double roundCoordinate(final double n) {
        // n2 is 100.0. For example, 12.3456 × 100 = 1234.56, which rounds to 1235 and gives 12.35.
        // Likewise -45.6789 becomes -4567.89, rounds to -4568 and gives -45.68.
        final double n2 = (long)Math.pow(10.0, 2.0);
        Double.isNaN(n2);
        final double n3 = Math.round(n * n2);
        Double.isNaN(n3);
        Double.isNaN(n2);
        return n3 / n2;
    }
    
    @Override
    public final void refresh() {
        // Starts the chain and discards the returned future, so the result reaches only the
        // DispatchCallback attached in getCachedOrFreshLocation.
        this.getCachedOrFreshLocation();
    }
    
    static {
        // Evaluated once, when the class is loaded.
        CACHE_TTL_MS = TimeUnit.MINUTES.toMillis(30L);
        FASTEST_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1L);
        CACHE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5L);
        ONE_HOUR_MS = TimeUnit.HOURS.toMillis(1L);
    }
}
