/*
 * Groups the complication providers of one app under its package name, display name and icon, and
 * orders apps by display name for the chooser list. Entries are appended as they are found and
 * sorted later by the controller. A null name sorts before any non-null name, so the app built
 * with all nulls to hold the empty choice comes first.
 */
package com.google.android.clockwork.home.complications;

import android.graphics.drawable.Icon;

import java.util.ArrayList;
import java.util.List;

/**
 * A complication provider application.
 */
public final class ProviderChooserController$ProviderApp implements Comparable {
    public final String appPackageName;
    public final String appName;
    public final Icon appIcon;
    public final List providerEntries;

    public ProviderChooserController$ProviderApp(String appPackageName, String appName, Icon appIcon) {
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.appIcon = appIcon;
        this.providerEntries = new ArrayList<>();
    }

    public final void addProviderEntry(ProviderChooserController$ProviderEntry providerEntry) {
        providerEntries.add(providerEntry);
    }

    public final int getProviderCount() {
        return providerEntries.size();
    }

    /**
     * Returns only the first entry, so callers need a count of at least one; on an empty list
     * get(0) throws IndexOutOfBoundsException.
     */
    public final ProviderChooserController$ProviderEntry getProviderEntry() {
        return (ProviderChooserController$ProviderEntry) this.providerEntries.get(0);
    }

    @Override
    public final int compareTo(Object other) {
        String otherName = ((ProviderChooserController$ProviderApp) other).appName;
        // For example, "Clock" against "Agenda" gives a positive result, null against "Agenda"
        // gives -1, and null against null falls through to 0.
        if (this.appName != null || otherName != null) {
            return this.appName == null ? -1 : otherName != null ? this.appName.compareTo(otherName)
                    : 1;
        }
        return 0;
    }

}
