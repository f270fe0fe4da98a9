/*
 * Reports whether smart replies are enabled. Up to API 28 it reads the smart_replies_enabled key
 * from a UriSettingsCache, which InstanceFactory2 type 3 must set up first; later versions read
 * Settings.Global directly.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import com.google.common.base.Preconditions;

public final class SmartReplyConfig implements ActiveCheck
{
    /**
     * Fixed at class load from the running SDK level and never changes afterwards.
     */
    public static final boolean isLegacySdk;
    public static final SingletonProvider TAG;
    public UriSettingsCache settings;
    public final SettingsCacheProvider cache;
    private final ContentResolver resolver;
    
    @Override
    public final boolean isActive() {
        if (SmartReplyConfig.isLegacySdk) {
            final UriSettingsCache settings = this.settings;
            // Null here means the factory's setup step did not run; getValue itself throws if the
            // key was never loaded.
            Preconditions.checkNotNull(settings);
            // -1 is the default returned for a missing row or null value. 1 means on, and any
            // other value, such as 0, means off.
            switch (settings.getValue("smart_replies_enabled", -1)) {
                default: {
                    return false;
                }
                case 1: {
                    return true;
                }
                case -1: {
                    Log.e("SmartReplyConfig", "Error retrieving Smart Reply enabled state.");
                    return false;
                }
            }
        }
        else {
            // A missing global setting defaults to 0, which means off.
            return Settings.Global.getInt(this.resolver, "smart_replies_enabled", 0) == 1;
        }
    }
    
    @Override
    public final String toString() {
        // Calls isActive, so printing the object queries the setting and can throw in legacy mode
        // if settings is unset.
        return "SmartReplyConfig[" + this.isActive() + "]";
    }
    
    public SmartReplyConfig(final SettingsCacheProvider cache, final ContentResolver resolver) {
        this.cache = cache;
        this.resolver = resolver;
    }
    
    static {
        isLegacySdk = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P);
        TAG = new SingletonProvider(InstanceFactory2.smartReplies, "SmartReplyConfig");
    }
}
