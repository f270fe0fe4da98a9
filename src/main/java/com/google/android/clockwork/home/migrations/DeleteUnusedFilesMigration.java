/*
 * Runs once to delete every plain file at the top level of the app's files directory, except the
 * whitelisted name. It logs the deleted names, then sets a preference flag so shouldMigrate
 * returns false from then on.
 */
package com.google.android.clockwork.home.migrations;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

public final class DeleteUnusedFilesMigration implements Migration {
   /**
    * Files with this name are kept. Directories are kept too and are not searched.
    */
   private static final ImmutableList WHITELISTED_FILES = ImmutableList.of("com.google.android.clockwork.home.flags.FeatureFlags");
   private final SharedPreferences homePrefs;
   private final File filesDir;

   public DeleteUnusedFilesMigration(SharedPreferences homePrefs, File filesDir) {
      this.homePrefs = (SharedPreferences)Preconditions.checkNotNull(homePrefs);
      this.filesDir = (File)Preconditions.checkNotNull(filesDir);
   }

   @Override
   public final boolean shouldMigrate() {
      return !this.homePrefs.getBoolean("delete_unused_files_migrated", false);
   }

   @Override
   public final void migrate() {
      List deletedFiles = new ArrayList();
      File[] files = this.filesDir.listFiles();
      // listFiles returns null when the directory is missing or unreadable. The loop then runs
      // zero times and the migration is still marked done.
      int count = files != null ? files.length : 0;

      for(int i = 0; i < count; ++i) {
         File file = files[i];
         if(!file.isDirectory() && !WHITELISTED_FILES.contains(file.getName())) {
            file.delete();
            deletedFiles.add(file.getName());
         }
      }

      // Logging happens only when at least one name was collected, so an empty directory writes no
      // log line.
      if(!deletedFiles.isEmpty()) {
         String deletedNames = String.valueOf(deletedFiles);
         int length = String.valueOf(deletedNames).length();
         Log.i("DelUnusedFilesMigration", (new StringBuilder(length + 15)).append("Deleted files: ").append(deletedNames).toString());
      }

      // apply updates the in-memory preferences at once and writes to disk asynchronously.
      this.homePrefs.edit().putBoolean("delete_unused_files_migrated", true).apply();
   }

   @Override
   public final String getName() {
      return "DelUnusedFilesMigration";
   }
}
