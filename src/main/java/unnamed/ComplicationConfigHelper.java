/*
 * Holds the settings for the complication configuration flow, all fixed at construction. A label
 * and a legacy-flow flag come from app resources, and the rest comes from the caller: a package
 * name, a watch face name, a debug flag, a feature-flag provider and a map from component names to
 * slot ids that getSlotId looks up.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.google.common.collect.ImmutableMap;

public final class ComplicationConfigHelper {
    /**
     * Keyed by ComponentName with Integer values, and read only through getSlotId.
     */
    private final ImmutableMap slotIdMap;
    public final boolean debugEnabled;
    public final String packageName;
    public final String label;
    public final boolean supportsLegacyFlow;
    public final String watchFaceName;
    public final Provider3 featureFlags;
    public final Context context;

    public ComplicationConfigHelper(Context context, ImmutableMap map, String str, String str2, boolean z, Provider3 Provider3) {
        this.context = context;
        this.slotIdMap = map;
        this.packageName = str;
        // The label and the legacy flag below are resolved from resources once, so they reflect
        // the configuration at construction time.
        this.label = context.getString(2132017422);
        this.debugEnabled = z;
        this.watchFaceName = str2;
        this.featureFlags = Provider3;
        this.supportsLegacyFlow = context.getResources().getBoolean(2131034153);
    }

    /**
     * True only when the running platform's API level is below R (30).
     */
    public static boolean isBeforeR() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return true;
        }
        return false;
    }

    public final int getSlotId(ComponentName componentName) {
        Integer num = (Integer) this.slotIdMap.get(componentName);
        // A component missing from the map gives -1.
        return num != null ? num.intValue() : -1;
    }
}
