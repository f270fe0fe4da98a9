/*
 * Under Robolectric, drives DeleteUnusedFilesMigration over a TemporaryFolder with a private
 * SharedPreferences store. migrate() deletes the directory's top-level files, except for the kept
 * flags file. It leaves subdirectories and their contents in place. It also records in the
 * preferences that it ran, after which needsMigration() is false. That record belongs to the
 * preferences store, not to the directory. It is written even when the directory is empty or does
 * not exist.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;
import java.io.IOException;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which files the unused-files sweep deletes, and that it runs once per preferences store. */
@RunWith(RobolectricTestRunner.class)
public final class DeleteUnusedFilesMigrationTest {
  /**
   * This file name must survive the sweep.
   */
  private static final String KEPT = "com.google.android.clockwork.home.flags.FeatureFlags";

  @Rule public final TemporaryFolder folder = new TemporaryFolder();

  private SharedPreferences prefs;

  @Before
  public void setUp() {
    prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("migration_test", Context.MODE_PRIVATE);
    // The store is cleared so that every test starts with needsMigration() true, since the done
    // mark lives in this store.
    prefs.edit().clear().commit();
  }

  @Test
  public void deletesTopLevelFilesExceptTheKeptOnes() throws IOException {
    File dir = folder.getRoot();
    File old1 = folder.newFile("old_cache");
    File old2 = folder.newFile("stale.db");
    File kept = folder.newFile(KEPT);
    File subdir = folder.newFolder("nested");
    File nestedFile = new File(subdir, "inner");
    assertTrue(nestedFile.createNewFile());

    new DeleteUnusedFilesMigration(prefs, dir).migrate();

    assertFalse(old1.exists());
    assertFalse(old2.exists());
    assertTrue(kept.exists());
    // Neither the subdirectory nor the file inside it is deleted, so only top-level files are
    // swept.
    assertTrue(subdir.exists());
    assertTrue(nestedFile.exists());
  }

  @Test
  public void runsUntilItHasMigratedOnce() throws IOException {
    DeleteUnusedFilesMigration migration = new DeleteUnusedFilesMigration(prefs, folder.getRoot());
    assertTrue(migration.needsMigration());

    migration.migrate();

    assertFalse(migration.needsMigration());
    // A second migration with the same preferences but a different directory also reports done, so
    // the mark belongs to the store.
    assertFalse(new DeleteUnusedFilesMigration(prefs, folder.newFolder("other")).needsMigration());
  }

  @Test
  public void emptyDirectoryStillMarksTheMigrationDone() {
    DeleteUnusedFilesMigration migration = new DeleteUnusedFilesMigration(prefs, folder.getRoot());
    migration.migrate();
    // There is nothing to delete, yet migrate() still writes the done mark.
    assertEquals(0, folder.getRoot().list().length);
    assertFalse(migration.needsMigration());
  }

  @Test
  public void directoryNotCreatedYetStillMarksTheMigrationDone() {
    // This directory never exists. migrate() must not fail on it and still marks itself done.
    DeleteUnusedFilesMigration migration =
        new DeleteUnusedFilesMigration(prefs, new File(folder.getRoot(), "not_created"));
    migration.migrate();
    assertFalse(migration.needsMigration());
  }

  /**
   * A null directory is refused at construction.
   */
  @Test(expected = NullPointerException.class)
  public void rejectsMissingDirectory() {
    new DeleteUnusedFilesMigration(prefs, null);
  }
}
