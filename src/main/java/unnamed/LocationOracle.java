/*
 * Location source: one-shot reads returned as futures, plus starting, stopping and refreshing
 * ongoing updates.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface LocationOracle
{
    ListenableFuture getLastLocation();
    
    ListenableFuture getCachedOrFreshLocation();
    
    void startUpdates();
    
    void stopUpdates();
    
    void refresh();
}
