/*
 * Timer task that enforces the fresh-location deadline. If its future is still pending in the
 * oracle, it logs, passes the timeout code to metrics.unregister, removes the entry, stops the
 * callback's updates and fails the future with TimeoutException. In every case it then cancels its
 * Timer.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;

import com.google.common.util.concurrent.SettableFuture;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

final class LocationTimeoutTask extends TimerTask {
    final LocationCallback callback;
    final SettableFuture future;
    final LocationOracleImpl oracle;
    final Timer timer;
    
    public LocationTimeoutTask(final LocationOracleImpl oracle, final SettableFuture future, final LocationCallback callback, final Timer timer) {
        this.oracle = oracle;
        this.future = future;
        this.callback = callback;
        this.timer = timer;
    }
    
    @Override
    public final void run() {
        final LocationOracleImpl oracle = this.oracle;
        final SettableFuture future = this.future;
        final Object lock = oracle.lock;
        synchronized (lock) {
            // If another path already removed the entry, for example stopUpdates clearing them
            // all, the future is left alone and no timeout is recorded.
            if (oracle.pendingRequests.containsKey(future)) {
                LogUtil.debugLoggable("LocationOracleImpl", "Fresh location fetch timed out.");
                oracle.metrics.unregister(WearEventCode.WEAR_JOVI_LOCATION_REQUEST_TIMEOUT);
                oracle.pendingRequests.remove(future);
                oracle.locationClient.removeLocationUpdates(this.callback);
                future.setException(new TimeoutException("Fresh location fetch timed out."));
            }
            // Calling Timer.cancel from inside run is allowed: this task becomes the last one, and
            // the timer's thread can end. It runs even when the future was already completed.
            this.timer.cancel();
        }
    }
}
