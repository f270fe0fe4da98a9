/*
 * Declares the muted-apps operations: lookups, listener registration, and muting or unmuting by
 * package name, with an optional callback that receives the write result.
 */
package unnamed;

import java.util.Set;

public interface MutedAppsManager extends MutedAppsSource {
    void addListener(MutedAppsChangeListener listener);

    boolean isAppMutable(String packageName);

    boolean isAppMuted(String packageName);

    void muteApp(String packageName);

    void muteAppWithCallback(String packageName, MuteCallback callback);

    void unmuteApp(String packageName);

    void unmuteAppWithCallback(String packageName, MuteCallback callback);

    Set getMutedPackages();
}
