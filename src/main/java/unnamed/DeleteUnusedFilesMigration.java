package unnamed;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Deletes local files in a directory except for a fixed set of kept file names. */
public final class DeleteUnusedFilesMigration implements Migration {
  /**
   * Loaded with its true value (default false) so the sweep runs until the flag below is written.
   */
  private final SharedPreferences prefs;
  private final File directory;
  // File names that must be kept after migration.
  private static final ImmutableList keptFileNames = ImmutableList.of("com.google.android.clockwork.home.flags.FeatureFlags");

  public DeleteUnusedFilesMigration(SharedPreferences prefs, File directory) {
    this.prefs = prefs;
    Preconditions.checkNotNull(directory);
    this.directory = directory;
  }

  /** Returns the name of the migration for logging. */
  @Override
  public String getName() {
    return "DelUnusedFilesMigration";
  }

  /** Returns {@code true} if the migration should (re)run. */
  @Override
  public boolean needsMigration() {
    return !prefs.getBoolean("delete_unused_files_migrated", false);
  }

  /** Migrates the required settings. */
  @Override
  public void migrate() {
    List deleted = new ArrayList();
    // Only top-level entries are visited; subdirectories and their contents stay in place.
    File[] files = directory.listFiles();
    for (File file : files != null ? files : new File[0]) {
      // Skip directories and the kept file names.
      if (!file.isDirectory() && !keptFileNames.contains(file.getName())) {
        file.delete();
        deleted.add(file.getName());
      }
    }

    // Logs only when at least one name was collected, so a run that deletes nothing stays silent.
    if (!deleted.isEmpty()) {
      LogUtil.info("DelUnusedFilesMigration", "Deleted files: " + deleted.toString());
    }

    // Written after the loop, so later needsMigration calls return false and the sweep runs once
    // per preferences store.
    prefs.edit().putBoolean("delete_unused_files_migrated", true).apply();
  }
}
