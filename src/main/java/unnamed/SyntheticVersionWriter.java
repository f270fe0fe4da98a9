/*
 * Background task that writes a synthetic Wear OS version string for the configured SDK level. For
 * each map passed in, it takes the entry for the highest SDK level not above sdkVersion and
 * formats it. The result is stored either as a global setting or through the settings content
 * provider, depending on the platform level.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Build;
import android.provider.Settings;

import com.google.android.clockwork.settings.SettingsContract;
import java.util.Map;
import java.util.NavigableMap;

public final class SyntheticVersionWriter extends NamedAsyncTask {
    final int sdkVersion;
    final ContentResolver resolver;

    @Override
    protected final Object doInBackground(Object[] params) {
        for (SharedContainer versions : (SharedContainer[]) params) {
            final ContentResolver resolver = this.resolver;
            final int sdkVersion = this.sdkVersion;
            final SharedContainer syntheticVersion = versions;

            String version = null;
            // floorEntry picks the greatest key not above sdkVersion; keys 26 and 28 with SDK 27
            // select 26. When no key is at or below it, that map writes nothing.
            Map.Entry<Integer, SyntheticVersion> mapEntry =
                    ((NavigableMap) syntheticVersion.value).floorEntry(sdkVersion);
            if (mapEntry == null) {
                LogUtil.debugFormat("SyntheticVersionNumber",
                        "Missing synthetic version for SDK version %s",
                        sdkVersion
                );
            } else {
                final SyntheticVersion versionObject = mapEntry.getValue();
                // The minor part is 50 minus the stored minor; major 2 and minor 27 give "2.23".
                version = versionObject.major + "." + (50 - versionObject.minor);
            }
            if (version != null) {
                // SDK 29 and above write Settings.Global directly; 28 and below update the
                // settings content provider at its version URI.
                if (Build.VERSION.SDK_INT > 28) {
                    Settings.Global.putString(resolver,
                            "wear_os_version_string", version);
                } else {
                    ContentValues values = new ContentValues();
                    values.put("wear_os_version_string", version);
                    resolver.update(SettingsContract.WEAR_OS_VERSION_URI, values, null, null);
                }
            }
        }
        return null;
    }

    public SyntheticVersionWriter(ContentResolver resolver, int sdkVersion) {
        this.resolver = resolver;
        this.sdkVersion = sdkVersion;
        super("SyntheticVersionNumber");
    }
}
