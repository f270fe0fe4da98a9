package unnamed;

/**
 * Asynchronous location source: fetches return futures, and start/stop control continuous updates.
 */
public interface LocationOracle
{
    jur getLastLocation();
    
    jur getCachedOrFreshLocation();
    
    void startUpdates();
    
    void stopUpdates();
    
    void refresh();
}
