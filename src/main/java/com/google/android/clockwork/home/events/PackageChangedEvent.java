package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

/**
 * A {@link Intent} signalling that an application package has been added/removed.
 */
public final class PackageChangedEvent implements SysUiEvent {
    /** The action of the intent, as per {@link Intent#getAction()}. */
    public final String action;
    /** The package name for a given application -- e.g. "com.google.android.clockwork.home". */
    public final String packageName;
    /** Whether the package is being replaced. */
    public final boolean isReplacing;

    /**
     * Holds plain values rather than the Intent itself; isReplacing lets subscribers tell a
     * package update from a real add or removal.
     */
    public PackageChangedEvent(String action, String packageName, boolean isReplacing) {
        this.action = action;
        this.packageName = packageName;
        this.isReplacing = isReplacing;
    }
}
