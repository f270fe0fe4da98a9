/*
 * Bundles the inputs LauncherAppList uses for its app query: the PackageManager, the filter
 * checked against each result, and the retail switch.
 */
package unnamed;

import android.content.pm.PackageManager;

@Deprecated
public final class LauncherQuery {

    // Excludes packages and components from the launcher app options.
    public final DataItemReader appFilter;

    /**
     * True makes the query use the retail category instead of the launcher category.
     */
    public final boolean retailMode;

    public final PackageManager packageManager;

    public LauncherQuery(PackageManager packageManager, DataItemReader appFilter, boolean retailMode) {
        this.packageManager = packageManager;
        this.appFilter = appFilter;
        this.retailMode = retailMode;
    }
}
