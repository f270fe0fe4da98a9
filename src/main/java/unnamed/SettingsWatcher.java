package unnamed;

/**
 * Reports connected and enabled state and accepts change callback subscriptions.
 */
public interface SettingsWatcher
{
    boolean isConnected();
    
    boolean isEnabled();
    
    void addSubscription(ChangeCallback p0);
}
