/*
 * Thrown by UriSettingsCache.getValue when the cache is unsubscribed or the key was never loaded.
 */
package unnamed;

public final class KeyNotRegisteredException extends IllegalStateException
{
    public KeyNotRegisteredException() {
        super("The key is not registered for updates");
    }
}
