/*
 * Runs once to copy the tilt-to-wake setting from home preferences into the ambient config, then
 * marks itself done.
 */
package com.google.android.clockwork.home.migrations;

import android.content.SharedPreferences;

import com.google.android.clockwork.settings.AmbientConfig;

import com.google.common.base.Preconditions;

public final class TiltToWakeMigration implements Migration {
   private final SharedPreferences homePrefs;
   private final AmbientConfig ambientConfig;

   public TiltToWakeMigration(SharedPreferences homePrefs, AmbientConfig ambientConfig) {
      this.homePrefs = (SharedPreferences)Preconditions.checkNotNull(homePrefs);
      this.ambientConfig = (AmbientConfig)Preconditions.checkNotNull(ambientConfig);
   }

   @Override
   public final boolean shouldMigrate() {
      return !this.homePrefs.getBoolean("tilt_to_wake_migrated", false);
   }

   @Override
   public final void migrate() {
      // If the old preference was never written, tilt-to-wake is set to true.
      boolean tiltToWake = this.homePrefs.getBoolean("tilt_to_wake", true);
      this.ambientConfig.setTiltToWake(tiltToWake);
      // This line is reached only if setTiltToWake returns normally, so a thrown exception leaves
      // the migration pending for the next check.
      this.homePrefs.edit().putBoolean("tilt_to_wake_migrated", true).apply();
   }

   @Override
   public final String getName() {
      return "TiltToWakeMigration";
   }
}
