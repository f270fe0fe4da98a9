package com.google.android.clockwork.home.tmp.mutedapps;

/** Listener to get callback if the muted app list has changed. */
public interface MutedAppsList$Listener {
    /**
     * Also fires when the set is unchanged; re-read it with getMutedApps.
     */
    void onMutedAppsListInvalidated();
}
