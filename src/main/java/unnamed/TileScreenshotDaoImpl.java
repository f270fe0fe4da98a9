/*
 * Holds the Room database and the reusable delete and insert statements for tile_screenshot.
 * TileScreenshotStore casts its DAO to this class and runs the transactions and statement
 * acquire/release itself.
 */
package unnamed;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao;

public final class TileScreenshotDaoImpl
		implements TileScreenshotDao {

	public final RoomDatabase database;
	public final SharedSQLiteStatement insertAdapter;
	public final SharedSQLiteStatement deleteAdapter;

	public TileScreenshotDaoImpl(RoomDatabase __db) {
		this.database = __db;
		this.insertAdapter = new TileScreenshotInsertionAdapter(__db);
		this.deleteAdapter = new TileScreenshotDeleteQuery(__db);
	}
}
