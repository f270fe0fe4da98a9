/*
 * Runs once on API 24 and later to replace the system do-not-disturb notification policy with
 * fixed values. It then records in home preferences that it has run.
 */
package com.google.android.clockwork.home.migrations;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import com.google.common.base.Preconditions;

@TargetApi(24)
public final class DoNotDisturbMigration implements Migration {
   private final SharedPreferences homePrefs;
   private final NotificationManager notificationManager;

   public DoNotDisturbMigration(SharedPreferences homePrefs, NotificationManager notificationManager) {
      this.homePrefs = (SharedPreferences)Preconditions.checkNotNull(homePrefs);
      this.notificationManager = (NotificationManager)Preconditions.checkNotNull(notificationManager);
   }

   @Override
   public final boolean shouldMigrate() {
      return !this.homePrefs.getBoolean("do_not_disturb_feldspar_migrated", false);
   }

   @Override
   public final void migrate() {
      // The arguments are priority categories, call senders and message senders, in the Policy
      // constructor's order.
      this.notificationManager.setNotificationPolicy(new NotificationManager.Policy(16, 2, 2));
      // This line is reached only if the policy call returns normally, so a thrown exception
      // leaves the migration pending.
      this.homePrefs.edit().putBoolean("do_not_disturb_feldspar_migrated", true).apply();
   }

   @Override
   public final String getName() {
      return "DNDMigration";
   }
}
