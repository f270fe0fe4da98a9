/*
 * Builds the immutable, ordered list of migrations that callers read from the public field. The
 * package-private constructor, used by the INSTANCE supplier, builds the do-not-disturb,
 * tilt-to-wake and unused-file migrations from the context's home preferences, notification
 * service, ambient config and files directory. The public constructor builds a different list from
 * injected parts.
 */
package com.google.android.clockwork.home.migrations;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.settings.DefaultAmbientConfig;
import com.google.common.collect.ImmutableList;

import com.google.common.base.Preconditions;

import dagger.Lazy;

public final class MigrationsManager {
   public final ImmutableList migrations;
   /**
    * Supplies instances built by the package-private constructor.
    */
   public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(MigrationsManager::new, "MigrationsManager");

   MigrationsManager(Context context) {
      Preconditions.checkNotNull(context);
      ImmutableList.Builder builder = ImmutableList.builder();
      SharedPreferences homePrefs = (SharedPreferences)HomePrefs.INSTANCE.get(context);
      // DoNotDisturbMigration rejects a null manager, so this constructor throws if the
      // notification service is unavailable.
      NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
      builder.add(new DoNotDisturbMigration(homePrefs, notificationManager));
      builder.add(new TiltToWakeMigration(homePrefs, DefaultAmbientConfig.getInstance(context)));
      builder.add(new DeleteUnusedFilesMigration(homePrefs, context.getFilesDir()));
      // The builder keeps insertion order, so the list holds do-not-disturb, tilt-to-wake, then
      // unused files.
      this.migrations = builder.build();
   }

   /** The core services' list: notification policy, complication providers, then RTL language. */
   public MigrationsManager(Context context, Migration complicationProvidersMigration, Lazy safeServiceStarter) {
      SharedPreferences homePrefs = (SharedPreferences)HomePrefs.INSTANCE.get(context);
      NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
      // ImmutableList.of rejects null elements, so a null complicationProvidersMigration throws
      // here.
      this.migrations = ImmutableList.of(new NotificationPolicyMigration(homePrefs, notificationManager), complicationProvidersMigration, new RTLLanguageMigration(context, safeServiceStarter));
   }
}
