/*
 * Checks SettingsContract's static key lookups by registering RowsProvider under the settings
 * authority, so every URI under it returns the same four key/value rows. The tests show that the
 * first row for a key decides the answer, that an absent key or an authority with no provider
 * gives the caller's default or -1, and that the contract's URIs carry that authority.
 */
package com.google.android.clockwork.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.android.clockwork.home.QueryOnlyProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The manifest names the launcher's Application, which these tests do not need.
@Config(application = android.app.Application.class)
public class SettingsContractTest {
  /** Answers every query with the same key/value rows. */
  public static class RowsProvider extends QueryOnlyProvider {
    /**
     * Ignores the URI, projection, selection and sort, so the bluetooth, vibration, locale, ungaze
     * and bug-report URIs in the tests all read these same rows.
     */
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
      cursor.addRow(new Object[] {"one", 1});
      cursor.addRow(new Object[] {"two", 2});
      // Repeats key one with another value, so a lookup that returns 1 for it must stop at the
      // first match rather than the last.
      cursor.addRow(new Object[] {"one", 0});
      cursor.addRow(new Object[] {"pattern", "0, 150"});
      return cursor;
    }
  }

  private ContentResolver resolver;

  @Before
  public void setUp() {
    // Each test gets a fresh provider under SettingsContract.AUTHORITY before it queries.
    Robolectric.buildContentProvider(RowsProvider.class).create(SettingsContract.AUTHORITY);
    resolver = RuntimeEnvironment.getApplication().getContentResolver();
  }

  @Test
  public void firstMatchingRowWins() {
    // Key one has rows 1 then 0, so 1 comes from the first match and the default 7 goes unused.
    assertEquals(1, SettingsContract.getIntValueForKey(resolver, SettingsContract.BLUETOOTH_URI, "one", 7));
    assertEquals("0, 150", SettingsContract.getStringValueForKey(resolver, SettingsContract.DEFAULT_VIBRATION_URI, "pattern", null));
  }

  @Test
  public void absentKeyGivesTheDefault() {
    assertEquals(7, SettingsContract.getIntValueForKey(resolver, SettingsContract.BLUETOOTH_URI, "missing", 7));
    assertEquals("d", SettingsContract.getStringValueForKey(resolver, SettingsContract.SETUP_LOCALE_URI, "missing", "d"));
  }

  @Test
  public void strictQueryTellsOneOtherAndAbsent() {
    // Key one's first value 1 gives 1, key two's value 2 gives 0, and a key with no row gives -1.
    assertEquals(1, SettingsContract.queryIsValueEqualsForKeyStrict(resolver, SettingsContract.UNGAZE_ENABLED_URI, "one"));
    assertEquals(0, SettingsContract.queryIsValueEqualsForKeyStrict(resolver, SettingsContract.UNGAZE_ENABLED_URI, "two"));
    assertEquals(-1, SettingsContract.queryIsValueEqualsForKeyStrict(resolver, SettingsContract.UNGAZE_ENABLED_URI, "missing"));
    assertTrue(SettingsContract.queryIsValueEqualsForKey(resolver, SettingsContract.BUG_REPORT_URI, "one"));
    assertFalse(SettingsContract.queryIsValueEqualsForKey(resolver, SettingsContract.BUG_REPORT_URI, "missing"));
  }

  @Test
  public void noProviderCountsAsAbsent() {
    // No provider answers this authority, so the lookups see no rows and answer as they do for an
    // absent key.
    Uri other = Uri.parse("content://no.such.authority/x");
    assertEquals(-1, SettingsContract.queryIsValueEqualsForKeyStrict(resolver, other, "one"));
    assertEquals(3, SettingsContract.getIntValueForKey(resolver, other, "one", 3));
  }

  @Test
  public void urisLiveUnderTheSettingsAuthority() {
    assertEquals("content://com.google.android.wearable.settings/bug_report", SettingsContract.BUG_REPORT_URI.toString());
  }
}
