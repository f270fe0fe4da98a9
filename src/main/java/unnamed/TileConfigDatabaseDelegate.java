/*
 * Room calls this delegate when it opens the tile config database at schema version 1:
 * createAllTables and dropAllTables build or remove both tables, validateMigration compares their
 * live schema with the expected columns, and onOpen forwards the open database to the consumer
 * given at construction.
 */
package unnamed;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.google.android.clockwork.wcs.tiles.database.TileConfigDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Consumer;

/**
 * Room open delegate of the tile config database: creates, drops and validates the tile_config and
 * tile_screenshot tables with the columns TileConfigDao_Impl's and TileScreenshotDao_Impl's
 * statements read and write.
 */
public final class TileConfigDatabaseDelegate extends RoomOpenHelper.Delegate {
   /** The database's onDatabaseOpened (the wcs copy's, or the home copy's). */
   final Consumer<SupportSQLiteDatabase> onOpened;

   public TileConfigDatabaseDelegate(TileConfigDatabase_Impl database) {
      this(database::onDatabaseOpened);
   }

   /**
    * The 1 passed to super is the schema version Room records and checks migrations against.
    */
   public TileConfigDatabaseDelegate(Consumer<SupportSQLiteDatabase> onOpened) {
      super(1);
      this.onOpened = onOpened;
   }

   @Override
   protected final void createAllTables(SupportSQLiteDatabase db) {
      // tile_config inserts abort on a clashing id; tile_screenshot rows are replaced by asset key.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tile_config` (`id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      // Only asset_key and timestamp are required here; locale and the two version columns may be
      // null.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tile_screenshot` (`asset_key` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `locale` TEXT, `home_version` TEXT, `package_version` TEXT, PRIMARY KEY(`asset_key`))");
   }

   @Override
   protected final void dropAllTables(SupportSQLiteDatabase db) {
      // IF EXISTS keeps the drop harmless when a table was never created.
      db.execSQL("DROP TABLE IF EXISTS `tile_config`");
      db.execSQL("DROP TABLE IF EXISTS `tile_screenshot`");
   }

   @Override
   protected final void onCreate(SupportSQLiteDatabase db) {}

   @Override
   protected final void onOpen(SupportSQLiteDatabase db) {
      this.onOpened.accept(db);
   }

   @Override
   protected final void validateMigration(SupportSQLiteDatabase db) {
      // Each Column gives name, type, whether it is NOT NULL and its primary key position (1 for
      // the key, 0 otherwise); these must match what createAllTables declares, or check throws.
      HashMap configColumns = new HashMap(4);
      configColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
      configColumns.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0));
      configColumns.put("class_name", new TableInfo.Column("class_name", "TEXT", true, 0));
      configColumns.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
      // Both empty sets state that the table declares no foreign keys and no indices.
      check(db, new TableInfo("tile_config", configColumns, new HashSet(0), new HashSet(0)));
      HashMap screenshotColumns = new HashMap(5);
      screenshotColumns.put("asset_key", new TableInfo.Column("asset_key", "TEXT", true, 1));
      screenshotColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
      screenshotColumns.put("locale", new TableInfo.Column("locale", "TEXT", false, 0));
      screenshotColumns.put("home_version", new TableInfo.Column("home_version", "TEXT", false, 0));
      screenshotColumns.put("package_version", new TableInfo.Column("package_version", "TEXT", false, 0));
      check(db, new TableInfo("tile_screenshot", screenshotColumns, new HashSet(0), new HashSet(0)));
   }

   private static void check(SupportSQLiteDatabase db, TableInfo expected) {
      // Reads the table as it exists in the database; any mismatch with the expected info fails
      // the open, with both descriptions in the message.
      TableInfo found = TableInfo.read(db, expected.name);
      if (!expected.equals(found)) {
         throw new IllegalStateException("Migration didn't properly handle " + expected.name + ".\n Expected:\n" + expected + "\n Found:\n" + found);
      }
   }
}
