/*
 * Decides whether time-only mode is available. Above API 28 it parses the time_only_mode_constants
 * global string as comma-separated key=value pairs; up to API 28 it reads two integer keys through
 * the SettingsReader. On either path, a device with the traditional watch mode system feature
 * reports unavailable.
 */
package unnamed;

import com.google.common.base.Splitter;

import com.google.android.clockwork.settings.SettingsContract;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TimeOnlyModeConfig implements AvailableCheck
{
    public static final SingletonProvider TAG;
    private final ContentResolver resolver;
    private final SettingsReader settings;
    private final PackageManager packageManager;
    
    /**
     * Parses a string like "enabled=true, disable_home=false" into an ordered map {enabled=true,
     * disable_home=false}. Whole entries are trimmed and empty ones dropped, so a trailing comma
     * is harmless. A missing or empty string gives an empty map.
     */
    private final Map loadConstants() {
        final String string = Settings.Global.getString(this.resolver, "time_only_mode_constants");
        if (!TextUtils.isEmpty(string)) {
            final Splitter entrySplitter = Splitter.on(",").trimResults().omitEmptyStrings();
            final Splitter keyValueSplitter = Splitter.on("=");
            final Map map = new LinkedHashMap();
            for (final String s : (Iterable<String>)entrySplitter.split(string)) {
                // Only whole entries are trimmed, so "enabled = true" stores key "enabled " and
                // value " true", which later lookups of "enabled" miss.
                final Iterator iterator = keyValueSplitter.split(s).iterator();
                // Each chunk must split into exactly two parts on "=": "a" or "a=b=c" throws
                // IllegalArgumentException, and so does a repeated key.
                Preconditions.checkArgument(iterator.hasNext(), "Chunk [%s] is not a valid entry", s);
                final String s2 = (String)iterator.next();
                Preconditions.checkArgument(!map.containsKey(s2), "Duplicate key [%s] found.", s2);
                Preconditions.checkArgument(iterator.hasNext(), "Chunk [%s] is not a valid entry", s);
                map.put(s2, (String)iterator.next());
                Preconditions.checkArgument(!iterator.hasNext(), "Chunk [%s] is not a valid entry", s);
            }
            return Collections.unmodifiableMap(map);
        }
        return ImmutableMap.of();
    }
    
    /**
     * Returns b only when the key is absent. Otherwise Boolean.parseBoolean applies, so any value
     * except case-insensitive "true" (including " true") gives false.
     */
    private static boolean getBoolean(final Map map, final String s, final boolean b) {
        if (!map.containsKey(s)) {
            return b;
        }
        return Boolean.parseBoolean((String)map.get(s));
    }
    
    @Override
    public final boolean isAvailable() {
        // The defaults differ by path: disable_home is false above API 28, but on the legacy path
        // a missing row gives 1, which disables the mode.
        final boolean disableHome = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? getBoolean(this.loadConstants(), "disable_home", false)
                : this.settings.getInt(SettingsContract.TIME_ONLY_MODE_URI, "time_only_mode_disable_home", 1) == 1;
        // enabled defaults to true above API 28, while the legacy supported flag defaults to 0.
        // For example, on API 30 with no constants and no watch-mode feature, the result is true.
        // loadConstants runs once for each lookup, and a malformed string throws out of
        // isAvailable.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? getBoolean(this.loadConstants(), "enabled", true)
                : this.settings.getInt(SettingsContract.TIME_ONLY_MODE_URI, "time_only_mode_feature_supported", 0) == 1) && !disableHome
                && !this.packageManager.hasSystemFeature("com.google.clockwork.hardware.traditional_watch_mode");
    }
    
    public TimeOnlyModeConfig(final ContentResolver resolver, final SettingsReader settings, final PackageManager packageManager) {
        this.resolver = resolver;
        this.settings = settings;
        this.packageManager = packageManager;
    }
    
    static {
        TAG = new SingletonProvider(InstanceFactory2.timeOnlyMode, "TimeOnlyModeConfig");
    }
}
