/*
 * Supplies a UriSettingsCache for a content URI; SettingsRepository implements it.
 */
package unnamed;

import android.net.Uri;

public interface SettingsCacheProvider
{
    UriSettingsCache getCache(Uri p0);
}
