/*
 * Adds bits to the device's notification policy once, then records completion in prefs so that
 * shouldMigrate turns false. A SecurityException leaves the flag unset, so the migration stays
 * pending.
 */
package com.google.android.clockwork.home.migrations;

import android.app.NotificationManager;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Preconditions;

public final class NotificationPolicyMigration implements Migration {
    private final SharedPreferences homePrefs;
    private final NotificationManager notificationManager;

    public NotificationPolicyMigration(SharedPreferences prefs, NotificationManager notificationManager) {
        this.homePrefs = prefs;
        Preconditions.checkNotNull(notificationManager);
        this.notificationManager = notificationManager;
    }

    @Override
    public final String getName() {
        return "NotifPolicyMigration";
    }

    @Override
    public final boolean shouldMigrate() {
        return !homePrefs.getBoolean("notification_policy_migrated_pref", false);
    }

    @Override
    public final void migrate() {
        try {
            NotificationManager notificationManager = this.notificationManager;
            // The existing priority categories are kept and 0x70 is ORed into them; the other two
            // arguments are fixed at 2.
            notificationManager.setNotificationPolicy(new NotificationManager.Policy(notificationManager.getNotificationPolicy().priorityCategories | 0x70, 2, 2));
            // The flag is written only after setNotificationPolicy returns, and the same edit
            // removes the older migration key. apply queues the write without blocking.
            homePrefs.edit().remove("do_not_disturb_feldspar_migrated").putBoolean("notification_policy_migrated_pref", true).apply();
        } catch (SecurityException e) {
            LogUtil.logE("NotifPolicyMigration", e, "Can't set notification policy currently");
        }
    }
}
