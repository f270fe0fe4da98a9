/*
 * Tests when the do-not-disturb policy migration runs and what it leaves behind, using
 * Robolectric's preferences and notification manager. Before each test, setUp builds a new
 * migration over a private preferences file and the application's NotificationManager. One test
 * shows that needsMigration turns false once the flag notification_policy_migrated_pref is true.
 * The other test starts from a policy that allows only reminders and runs migrate. It then checks
 * the categories and senders that result, that the done flag is set, and that an older flag is
 * removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

/** The do-not-disturb policy migration: when it runs and what it adds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class NotificationPolicyMigrationTest {
  private SharedPreferences prefs;
  private NotificationManager notificationManager;
  private NotificationPolicyMigration migration;

  @Before
  public void setUp() {
    Context context = RuntimeEnvironment.getApplication();
    // Each test starts from this preferences file, so neither flag is set until a test writes it.
    prefs = context.getSharedPreferences("migration-test", Context.MODE_PRIVATE);
    notificationManager = context.getSystemService(NotificationManager.class);
    migration = new NotificationPolicyMigration(prefs, notificationManager);
  }

  @Test
  public void runsUntilMarkedDone() {
    // With no flag written yet, the migration is still due.
    assertTrue(migration.needsMigration());
    prefs.edit().putBoolean("notification_policy_migrated_pref", true).commit();
    assertFalse(migration.needsMigration());
  }

  @Test
  public void addsCategoriesKeepsOldOnesAndMarksDone() {
    // Robolectric's shadow checks policy access before setNotificationPolicy, so access is granted
    // first or the starting policy could not be set.
    shadowOf(notificationManager).setNotificationPolicyAccessGranted(true);
    notificationManager.setNotificationPolicy(
        new NotificationManager.Policy(
            NotificationManager.Policy.PRIORITY_CATEGORY_REMINDERS,
            NotificationManager.Policy.PRIORITY_SENDERS_ANY,
            NotificationManager.Policy.PRIORITY_SENDERS_ANY));
    // The older flag is set so that the test can check that migrate deletes it.
    prefs.edit().putBoolean("do_not_disturb_feldspar_migrated", true).commit();

    migration.migrate();

    NotificationManager.Policy policy = notificationManager.getNotificationPolicy();
    int expected =
        NotificationManager.Policy.PRIORITY_CATEGORY_REMINDERS
            | NotificationManager.Policy.PRIORITY_CATEGORY_REPEAT_CALLERS
            | NotificationManager.Policy.PRIORITY_CATEGORY_ALARMS
            | NotificationManager.Policy.PRIORITY_CATEGORY_MEDIA;
    // Masking with expected lets the policy keep other categories. For example, reminders, repeat
    // callers, alarms and media all set passes whatever else is on, and a missing media bit fails.
    assertEquals(expected, policy.priorityCategories & expected);
    // Call senders start as any and must end as starred.
    assertEquals(NotificationManager.Policy.PRIORITY_SENDERS_STARRED, policy.priorityCallSenders);
    assertEquals(
        NotificationManager.Policy.PRIORITY_SENDERS_STARRED, policy.priorityMessageSenders);
    assertFalse(migration.needsMigration());
    // Besides marking itself done, migrate removes the older flag.
    assertFalse(prefs.contains("do_not_disturb_feldspar_migrated"));
  }

}
