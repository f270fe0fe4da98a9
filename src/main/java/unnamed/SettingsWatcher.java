package unnamed;

/**
 * Reports connected and enabled state and accepts TaskHolder subscriptions.
 */
public interface SettingsWatcher
{
    boolean isConnected();
    
    boolean isEnabled();
    
    void addSubscription(TaskHolder p0);
}
