/*
 * Describes one launchable app row in the chooser, holding its icon, its label and its component.
 * Rows sort by label.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

public final class LauncherProviderConfigController$LauncherAppItem implements Comparable {
    public final Drawable icon;
    public final String name;
    public final ComponentName componentName;

    public LauncherProviderConfigController$LauncherAppItem(Drawable icon, String name, ComponentName componentName) {
        this.icon = icon;
        this.name = name;
        this.componentName = componentName;
    }

    /**
     * Uses the case-sensitive String.compareTo, so "Zebra" sorts before "apple". Passing any other
     * type throws ClassCastException.
     */
    public final int compareTo(Object obj) {
        LauncherProviderConfigController$LauncherAppItem launcherAppItem = (LauncherProviderConfigController$LauncherAppItem) obj;
        return this.name.compareTo(launcherAppItem.name);
    }
}
