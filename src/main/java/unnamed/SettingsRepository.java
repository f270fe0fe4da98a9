/*
 * Hands out UriSettingsCache objects for content URIs. Each cache is subscribed through the shared
 * SettingsReader, with callbacks posted via the Shim. InstanceFactory2 type 0 creates the
 * repository, and other classes reach it through INSTANCE_KEY.
 */
package unnamed;

import android.net.Uri;

public final class SettingsRepository implements SettingsCacheProvider
{
    private static final String TAG;
    public static final SingletonProvider INSTANCE_KEY;
    public final Shim handler;
    public final SettingsReader settings;
    
    @Override
    public final UriSettingsCache getCache(final Uri uri) {
        // A new cache is built on every call, so two calls for the same URI give two caches, each
        // with its own content observer.
        final UriSettingsCache uriSettingsCache = new UriSettingsCache(this, uri);
        synchronized (uriSettingsCache.lock) {
            if (uriSettingsCache.subscription == null) {
                final SettingsRepository owner = uriSettingsCache.owner;
                // The cache itself is the ChangeListener, so each notification triggers its
                // onChanged reload.
                uriSettingsCache.subscription = owner.settings.registerObserver(uriSettingsCache.uri, uriSettingsCache, owner.handler);
            }
            return uriSettingsCache;
        }
    }
    
    public SettingsRepository(final Shim instance, final SettingsReader instance2) {
        this.handler = instance;
        this.settings = instance2;
    }
    
    static {
        TAG = SettingsRepository.class.getSimpleName();
        INSTANCE_KEY = new SingletonProvider(InstanceFactory2.settingsRepository, SettingsRepository.TAG);
    }
}
