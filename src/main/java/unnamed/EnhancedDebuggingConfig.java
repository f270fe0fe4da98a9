/*
 * Holds the settings cache for the enhanced-debugging URI. InstanceFactory2 type 5 creates it,
 * sets cache and preloads the enhanced_debugging key.
 */
package unnamed;

public final class EnhancedDebuggingConfig
{
    private static final String TAG;
    public static final SingletonProvider KEY;
    public UriSettingsCache cache;
    public final SettingsCacheProvider provider;
    
    public EnhancedDebuggingConfig(final SettingsCacheProvider provider) {
        this.provider = provider;
    }
    
    static {
        TAG = EnhancedDebuggingConfig.class.getSimpleName();
        KEY = new SingletonProvider(InstanceFactory2.enhancedDebugging, EnhancedDebuggingConfig.TAG);
    }
}
