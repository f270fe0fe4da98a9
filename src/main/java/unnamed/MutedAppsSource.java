/*
 * Declares a single query that returns the set of muted apps.
 */
package unnamed;

import java.util.Set;

public interface MutedAppsSource {
    Set getMutedApps();
}
