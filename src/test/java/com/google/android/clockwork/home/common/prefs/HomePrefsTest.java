/*
 * Checks the namespaced view of the host preferences: until the host holds "<name>_fully_migrated"
 * as true, reads come from the old file of that name; after it, reads and writes use host keys
 * prefixed with the name and an underscore. Migration locks exist only for registered file names.
 */
package com.google.android.clockwork.home.common.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The manifest names the launcher's Application, which these tests do not need.
@Config(application = android.app.Application.class)
public class HomePrefsTest {
  @Test
  public void readsTheSourceFileUntilMigratedThenTheNamespacedHostKey() {
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences host = HomePrefs.INSTANCE.get(context);
    context.getSharedPreferences("muted_apps", 0).edit().putString("app", "old").commit();
    host.edit().putString("muted_apps_app", "host").commit();

    // Both stores hold "app" here; the old file's value must win while the flag is unset.
    assertEquals("old", HomePrefs.getNamespacedPrefs(context, "muted_apps").getString("app", null));

    host.edit().putBoolean("muted_apps_fully_migrated", true).commit();
    SharedPreferences migrated = HomePrefs.getNamespacedPrefs(context, "muted_apps");
    assertEquals("host", migrated.getString("app", null));
    migrated.edit().putInt("count", 3).commit();
    assertEquals(3, host.getInt("muted_apps_count", 0));
    // The default of -1 separates an absent key from 0, so this requires the host to have stored
    // "muted_apps_editing" as 0.
    assertEquals(0, host.getInt("muted_apps_editing", -1));
  }

  @Test
  public void onlyRegisteredFilesHaveAMigrationLock() {
    HomePrefs.getMigrationLock("favprefs");
    // Any name not registered for migration is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> HomePrefs.getMigrationLock("other"));
  }
}
