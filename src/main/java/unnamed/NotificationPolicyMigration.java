package unnamed;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import com.google.common.base.Preconditions;

/** Adds alarm, media and repeat caller categories to the notification policy. */
public final class NotificationPolicyMigration implements Migration {
  private final NotificationManager notificationManager;
  private final SharedPreferences prefs;

  public NotificationPolicyMigration(
      SharedPreferences prefs, NotificationManager notificationManager) {
    this.prefs = prefs;
    Preconditions.checkNotNull(notificationManager);
    this.notificationManager = notificationManager;
  }

  /** Returns the name of the migration for logging. */
  @Override
  public String getName() {
    return "NotifPolicyMigration";
  }

  /** Returns {@code true} if the migration should (re)run. */
  @Override
  public boolean needsMigration() {
    return !prefs.getBoolean("notification_policy_migrated_pref", false);
  }

  /** Migrates the required settings. */
  @Override
  public void migrate() {
    try {
      // Get the existing policy.
      NotificationManager.Policy existingPolicy = notificationManager.getNotificationPolicy();

      // Add the following 3 categories to whatever was there.
      int categories = existingPolicy.priorityCategories;
      // OR-ing keeps every category already enabled; the three are added, never replacing others.
      categories |= NotificationManager.Policy.PRIORITY_CATEGORY_REPEAT_CALLERS;
      categories |= NotificationManager.Policy.PRIORITY_CATEGORY_ALARMS;
      categories |= NotificationManager.Policy.PRIORITY_CATEGORY_MEDIA;

      // Both call and message senders become starred-only, whatever the old policy allowed.
      notificationManager.setNotificationPolicy(
          new NotificationManager.Policy(
              categories,
              NotificationManager.Policy.PRIORITY_SENDERS_STARRED,
              NotificationManager.Policy.PRIORITY_SENDERS_STARRED));
      // Reached only if setNotificationPolicy returns. On SecurityException nothing is stored, so
      // needsMigration stays true and the migration runs again. The old key is removed in the same
      // edit.
      prefs.edit().remove("do_not_disturb_feldspar_migrated").putBoolean("notification_policy_migrated_pref", true).apply();
    } catch (SecurityException ex) {
      LogUtil.errorWithThrowable("NotifPolicyMigration", ex, "Can't set notification policy currently");
    }
  }
}
