/*
 * Builds the list of apps the launcher complication can open, once, at construction: it asks the
 * package manager for MAIN activities in either the retail or the launcher category, drops any
 * whose package or component the feature manager blocks, wraps the rest with icon and label, and
 * sorts them by label. The fragment later reads launcherApps to build rows and uses store and
 * complicationId to save the chosen app.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LauncherProviderConfigController {
    public ComplicationProviderSettings store;
    public int complicationId;
    public List launcherApps;
    public LauncherProviderConfigActivity$LauncherAppConfigUi ui;


    public LauncherProviderConfigController(
            int complicationId, LauncherAppGetter launcherAppProvider,
            ComplicationProviderSettings store) {
        int i = 0;
        this.complicationId = complicationId;
        this.store = store;

        ArrayList items = new ArrayList();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        // Retail mode swaps the category, so only retail-category activities are offered instead
        // of normal launcher entries.
        if (launcherAppProvider.inRetailMode) {
            intent.addCategory("com.google.android.clockwork.RETAIL");
        } else {
            intent.addCategory("android.intent.category.LAUNCHER");
        }
        // A result with no matching activities leaves an empty list and the screen shows no rows.
        List<ResolveInfo> apps = launcherAppProvider.packageManager.queryIntentActivities(intent, 0);
        while (i < apps.size()) {
            ActivityInfo app = ((ResolveInfo) apps.get(i)).activityInfo;
            ComponentName name = new ComponentName(app.packageName, app.name);
            // Either block excludes the app; the empty branch just skips it.
            if (launcherAppProvider.featureManager.isAppPackageBlacklisted(launcherAppProvider.context, app.packageName) ||
                    launcherAppProvider.featureManager.isAppComponentNameBlacklisted$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D662RJ4E9NMIP1FCDNMST35DPQ2UGRFDLO6URJ5DPQ4SOBDCKTIIMG_0(name)) {

            } else {
                LauncherProviderConfigController$LauncherAppItem item = new LauncherProviderConfigController$LauncherAppItem(app.loadIcon(launcherAppProvider.packageManager), app.loadLabel(launcherAppProvider.packageManager).toString(), name);
                items.add(item);
            }
            i++;
        }
        this.launcherApps = items;
        // Sorts in place by label through the item's compareTo.
        Collections.sort(this.launcherApps);

    }
}
