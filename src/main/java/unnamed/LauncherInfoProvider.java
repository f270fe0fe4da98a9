/*
 * Looks up a ValidationResult for a component, including whether to suppress it.
 */
package unnamed;

import android.content.ComponentName;

public interface LauncherInfoProvider {
    ValidationResult getLauncherInfo(ComponentName componentName);
}
