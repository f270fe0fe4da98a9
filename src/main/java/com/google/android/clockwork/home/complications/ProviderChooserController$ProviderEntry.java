/*
 * Holds one selectable provider: its service component, labels, icon, optional config action and
 * the single complication type the controller chose for it. Entries compare by provider name with
 * nulls first, so each app's providers are listed alphabetically.
 */
package com.google.android.clockwork.home.complications;

import android.graphics.drawable.Icon;

/**
 * A complication provider offered by an app.
 */
public final class ProviderChooserController$ProviderEntry implements Comparable {
    public final String packageName;
    public final String className;
    public final String providerName;
    public final String appName;
    public final Icon icon;
    /**
     * Null means that selecting this entry writes the choice at once; otherwise the provider's
     * config activity is launched first.
     */
    public final String configAction;
    public final int type;

    public ProviderChooserController$ProviderEntry(String packageName, String className,
            String providerName, String appName, Icon icon, String configAction, int type) {
        this.packageName = packageName;
        this.className = className;
        this.providerName = providerName;
        this.appName = appName;
        this.icon = icon;
        this.configAction = configAction;
        this.type = type;
    }

    @Override
    public final int compareTo(Object other) {
        ProviderChooserController$ProviderEntry otherEntry =
                (ProviderChooserController$ProviderEntry) other;
        String otherLabel = otherEntry.providerName;
        // For example, "Battery" against null gives 1 and null against "Steps" gives -1.
        if (this.providerName == null && otherLabel == null) {
            return 0;
        }
        if (this.providerName != null) {
            return otherLabel != null ? this.providerName.compareTo(otherLabel) : 1;
        }
        return -1;
    }

}
