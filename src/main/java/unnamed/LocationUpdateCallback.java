/*
 * Receives fresh-location results. On the first result with a non-null last location, it cancels
 * the request's timeout Timer and hands that location to the oracle's executor as
 * DispatchRunnable2 kind 11.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.util.Timer;

public final class LocationUpdateCallback extends LocationCallback {
    public final LocationOracleImpl oracle;
    final Timer timer;
    
    public LocationUpdateCallback(final LocationOracleImpl oracle, final Timer timer) {
        this.oracle = oracle;
        this.timer = timer;
    }
    
    @Override
    public final void onLocationResult(final LocationResult locationResult) {
        final Location location = locationResult.getLastLocation();
        // Results with a null last location are ignored, which leaves the timeout task free to
        // fire.
        if (location != null) {
            this.timer.cancel();
            this.oracle.executor.execute(new DispatchRunnable2(this, location, 11));
        }
    }
}
