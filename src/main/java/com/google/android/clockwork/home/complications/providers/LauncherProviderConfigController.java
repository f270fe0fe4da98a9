/*
 * Builds, once at construction, the label-sorted list of launchable apps a user can pick for a
 * complication. The list comes from querying activities for the MAIN action with the LAUNCHER
 * category, then dropping any whose package or exact component the feature manager rejects. The
 * controller also holds the settings store, the complication id and the activity wrapper that the
 * click handler uses to save the choice and close.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LauncherProviderConfigController {
    public List launcherApps;
    public int complicationId;
    public LauncherProviderConfigController$Ui ui;
    public ComplicationProviderSettings store;

    public LauncherProviderConfigController(int complicationId, LauncherAppGetter launcherAppGetter, ComplicationProviderSettings store) {
        this.complicationId = complicationId;
        this.store = store;
        ArrayList launcherApps = new ArrayList();
        Intent queryIntent = new Intent("android.intent.action.MAIN", null);
        queryIntent.addCategory("android.intent.category.LAUNCHER");
        for (ResolveInfo resolveInfo : launcherAppGetter.packageManager.queryIntentActivities(queryIntent, 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            ComponentName comp = new ComponentName(activityInfo.packageName, activityInfo.name);
            // An app is dropped if either its package or its exact component is excluded.
            if (!launcherAppGetter.featureManager.isAppPackageBlacklisted(launcherAppGetter.context, activityInfo.packageName) && !launcherAppGetter.featureManager.isAppComponentNameBlacklisted$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D662RJ4E9NMIP1FCDNMST35DPQ2UGRFDLO6URJ5DPQ4SOBDCKTIIMG_0(comp)) {
                // Icons and labels are loaded up front, and the label is turned into a String so
                // items can be sorted by it.
                launcherApps.add(new LauncherProviderConfigController$LauncherAppItem(activityInfo.loadIcon(launcherAppGetter.packageManager), activityInfo.loadLabel(launcherAppGetter.packageManager).toString(), comp));
            }
        }
        this.launcherApps = launcherApps;
        // Sorts in place through the item's compareTo. Collections.sort is stable, so apps with
        // equal labels keep their query order.
        Collections.sort(this.launcherApps);
    }
}
