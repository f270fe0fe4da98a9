package unnamed;

import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao;

/**
 * TileScreenshotStore casts its DAO to this class and uses these fields directly.
 */
public final class TileScreenshotDaoImpl
		implements TileScreenshotDao {

	public final arj database;
	public final aqt insertAdapter;
	public final arn deleteAdapter;

	public TileScreenshotDaoImpl(arj __db) {
		this.database = __db;
		this.insertAdapter = new TileScreenshotInsertionAdapter(__db);
		this.deleteAdapter = new TileScreenshotDeleteQuery(__db);
	}
}
