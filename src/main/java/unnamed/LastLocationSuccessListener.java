/*
 * Success callback for a last-known-location task. Under the oracle's lock it removes the request
 * and completes the future through deliverLocation. It then reports to metrics either the age of
 * the fix, when a location came back, or a cached-location failure when the result was null.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import android.location.Location;

import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.TimeUnit;

public final class LastLocationSuccessListener implements OnSuccessListener {
    public final SettableFuture future;
    public final LocationOracleImpl oracle;
    
    @Override
    public final void onSuccess(final Object o) {
        final LocationOracleImpl oracle = this.oracle;
        final SettableFuture future = this.future;
        final Location location = (Location)o;
        final Object lock = oracle.lock;
        synchronized (lock) {
            oracle.pendingRequests.remove(future);
            LocationOracleImpl.deliverLocation(future, location);
            if (location != null) {
                // Age in whole seconds is clock.getUpdatedAt() minus the fix time converted from
                // nanoseconds to milliseconds. For example, updatedAt 120,000 ms and a fix at
                // 90,000,000,000 ns (90,000 ms) give 30,000 ms, which is 30 s. toSeconds truncates
                // toward zero, and the long is then narrowed to int.
                oracle.metrics.dispatchEvent(WearHistogram.WEAR_JOVI_CACHED_LOCATION_FRESHNESS, (int)TimeUnit.MILLISECONDS.toSeconds(oracle.clock.getUpdatedAt() - TimeUnit.NANOSECONDS.toMillis(location.getElapsedRealtimeNanos())));
            }
            else {
                oracle.metrics.unregister(WearEventCode.WEAR_JOVI_CACHED_LOCATION_FAIL);
            }
        }
    }
    
    public LastLocationSuccessListener(final LocationOracleImpl oracle, final SettableFuture future) {
        this.oracle = oracle;
        this.future = future;
    }
}
