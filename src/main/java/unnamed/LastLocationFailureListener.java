/*
 * Failure callback for a last-known-location task. Under the oracle's lock it removes the request
 * from pendingRequests, logs a warning, fails the caller's future with the same exception, and
 * passes WEAR_JOVI_CACHED_LOCATION_FAIL to metrics.unregister.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.common.util.concurrent.SettableFuture;

public final class LastLocationFailureListener implements OnFailureListener
{
    public final SettableFuture future;
    public final LocationOracleImpl oracle;
    
    public LastLocationFailureListener(final LocationOracleImpl oracle, final SettableFuture future) {
        this.oracle = oracle;
        this.future = future;
    }
    
    @Override
    public final void onFailure(final Exception ex) {
        final LocationOracleImpl oracle = this.oracle;
        final SettableFuture future = this.future;
        final Object lock = oracle.lock;
        // Holding the lock keeps the removal and the completion atomic with respect to
        // stopUpdates, which cancels every future still in pendingRequests.
        synchronized (lock) {
            oracle.pendingRequests.remove(future);
            LogUtil.warnWithThrowable("LocationOracleImpl", ex, "Fetching last known location failed.");
            future.setException(ex);
            oracle.metrics.unregister(WearEventCode.WEAR_JOVI_CACHED_LOCATION_FAIL);
        }
    }
}
