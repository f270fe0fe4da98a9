/*
 * Selects the apps for the main list.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.Context;

import com.google.android.wearable.app.R;

final class NonSystemAppFilter extends AppFilter {
    NonSystemAppFilter(Context context) {
        super(context);
    }

    @Override
    public final boolean passesFilter(AppEntry appEntry) {
        // Flag 128 is FLAG_UPDATED_SYSTEM_APP and 1 is FLAG_SYSTEM. Updated system apps,
        // non-system apps and launcher packages pass. A system app that has no update and no
        // launcher activity passes only if it is this app's own package.
        if ((appEntry.info.flags & 128) != 0 || (appEntry.info.flags & 1) == 0 || this.launcherPackages.contains(appEntry.info.packageName)) {
            return true;
        }
        if ((appEntry.info.flags & 1) == 0 || !appEntry.isHomeApp) {
            return false;
        }
        return true;
    }

    @Override
    public final int getScreenTitle() {
        return R.string.notification_settings_all_apps_title;
    }
}
