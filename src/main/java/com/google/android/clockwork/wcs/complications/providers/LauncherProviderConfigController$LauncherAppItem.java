/*
 * Entry for one launchable activity, holding its icon, display label and component name.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

public final class LauncherProviderConfigController$LauncherAppItem implements Comparable {
    public final ComponentName componentName;
    public final Drawable icon;
    public final String name;

    @Override
    public final int compareTo(Object o) {
        LauncherProviderConfigController$LauncherAppItem item = (LauncherProviderConfigController$LauncherAppItem) o;
        return this.name.compareTo(item.name);
    }

    public LauncherProviderConfigController$LauncherAppItem(Drawable icon, String name, ComponentName componentName) {
        this.icon = icon;
        this.name = name;
        this.componentName = componentName;
    }
}
