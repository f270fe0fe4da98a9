package com.google.android.clockwork.home.tmp.mutedapps;

import java.util.Set;

/**
 * A store for the set of muted app packages.
 */
public interface MutedAppsList {

    /**
     * Returns the set of muted app packages.
     */
    Set getMutedApps();

    /**
     * Returns true if this package is muted, false otherwise.
     */
    boolean isMutedApp(String packageName);

    /**
     * Adds this package to the list of muted apps, if it hasn't been added already.
     */
    void muteApp(String packageName);

    /**
     * Adds this package to the list of muted apps asynchronously and calls callback when the
     * operation has been completed. Does nothing if it has been added already.
     */
    void muteApp(String packageName, ResultCallback callback);

    /**
     * Removes this package from the list of muted apps, if it is in it.
     */
    void unmuteApp(String packageName);

    /**
     * Removes this package from the list of muted apps asynchronously and calls callback when the
     * operation has been completed.
     */
    void unmuteApp(String packageName, ResultCallback callback);

    /** Registers a listener that is called whenever the muted apps list changes. */
    void registerListener(MutedAppsList$Listener listener);

    /** Sets the map of friendly app names. */
    void setFriendlyAppNameMap(FriendlyAppNameMap friendlyAppNameMap);
}
