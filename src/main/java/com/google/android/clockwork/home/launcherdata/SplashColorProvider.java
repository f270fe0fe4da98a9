/*
 * Computes an activity's splash color as an ARGB int, with 0 meaning no color. It loads the app's
 * resources, applies the activity's theme and reads a color attribute from it. A color resource
 * named in the activity's meta-data then overrides that value if it resolves to a non-transparent
 * color. Resource lookup failures fall back to 0 or to the theme color.
 */
package com.google.android.clockwork.home.launcherdata;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.common.base.Preconditions;

/**
 * Provides the resolved splash color for a provided activity info.
 */
public final class SplashColorProvider {
    private final PackageManager packageManager;

    public SplashColorProvider(PackageManager packageManager) {
        this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
    }

    public final int getSplashColor(ActivityInfo activityInfo) {
        int i = 0;
        int i2 = activityInfo.getThemeResource();
        // With neither a theme nor meta-data there is nothing to read, so 0 is returned without
        // touching the package manager.
        if (activityInfo.metaData != null || i2 != 0) {
            Resources resourcesForApplication;
            try {
                resourcesForApplication =
                        this.packageManager.getResourcesForApplication(activityInfo.applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
                String valueOf = String.valueOf(activityInfo.packageName);
                Log.w("SplashColorProvider", valueOf.length() != 0 ? "Couldn't get resources for: ".concat(valueOf) : new String("Couldn't get resources for: "), e);
                return 0;
            }
            Resources.Theme theme = null;
            int i3;
            if (i2 != 0) {
                // Creating a theme may fail transiently on older platforms, so retry a few times.
                i3 = 0;
                // On O and later the first exception is rethrown at once. Before O the loop tries
                // up to three times: attempts 0 and 1 fail and retry, and a failure on attempt 2
                // rethrows.
                while (i3 < 3) {
                    try {
                        theme = resourcesForApplication.newTheme();
                        break;
                    } catch (ArrayIndexOutOfBoundsException e2) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || i3 == 2) {
                            throw e2;
                        }
                        i3++;
                    }
                }
                // The theme is non-null here, because the loop either breaks with a theme or
                // throws.
                theme.applyStyle(i2, true);
                i3 = resolveBackgroundColor(theme);
            } else {
                // Without a theme resource the theme stays null, and any meta-data color is then
                // resolved with a null theme.
                i3 = 0;
            }
            if (activityInfo.metaData != null) {
                // The theme color is passed in as the fallback, so the meta-data color wins only
                // when it resolves.
                i3 = resolveMetaDataColor(activityInfo.metaData, resourcesForApplication, theme, i3);
            }
            i = i3;
        }
        return i;
    }

    private static int resolveBackgroundColor(Resources.Theme theme) {
        // Exactly one attribute is requested, so index 0 below refers to it.
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(new int[]{16842836});
        try {
            int color = obtainStyledAttributes.getColor(0, 0);
            // Fully transparent colors count as no color; for example 0x00FF0000 gives 0.
            if (Color.alpha(color) > 0) {
                return color;
            }
            return 0;
        } catch (Resources.NotFoundException | NullPointerException e) {
            return 0;
        } finally {
            // The array is recycled on every path, including the early returns and caught
            // exceptions.
            obtainStyledAttributes.recycle();
        }
    }

    private static int resolveMetaDataColor(Bundle bundle, Resources resources, Resources.Theme theme, int i) {
        // The meta-data value is taken as a resource id; an absent key gives 0, which means no
        // override.
        int i2 = bundle.getInt("com.google.android.wearable.launcher.splashColor");
        if (i2 != 0) {
            try {
                int color = resources.getColor(i2, theme);
                if (Color.alpha(color) > 0) {
                    return color;
                }
            } catch (Resources.NotFoundException e) {
                // A missing resource keeps the fallback color rather than failing the whole
                // lookup.
                return i;
            }
        }
        return i;
    }
}
