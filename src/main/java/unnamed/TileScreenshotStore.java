/*
 * Records when a tile screenshot was taken for an asset and decides whether it is still usable.
 * save deletes any row for the key and inserts a new one, stamped with the clock's getCreatedAt
 * value and the default locale's display name. isFresh reads that row back and accepts it only
 * within one day and in the same locale. Both run Room's main-thread check and cast the DAO to
 * TileScreenshotDaoImpl to use its statements directly.
 */
package unnamed;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TileScreenshotStore {
	/**
	 * One day in milliseconds, 86,400,000; isFresh uses it as the age limit.
	 */
	static final Long maxAgeMillis;

	static {
		TimeUnit timeUnit;

		timeUnit = TimeUnit.DAYS;
		maxAgeMillis = timeUnit.toMillis(1L);
	}

	private final TileScreenshotDao dao;
	private final ElapsedTimes clock;

	public final void save(String assetKey) {
		TileScreenshotDao tileScreenshotDao;
		TileScreenshotDaoImpl daoImpl;
		SupportSQLiteStatement deleteStatement;
		TileScreenshotEntityBuilder builder;
		TileScreenshotEntity entity;
		SharedSQLiteStatement insertAdapter;
		SupportSQLiteStatement insertStatement;

		// Remove any previous screenshot row for this asset.
		tileScreenshotDao = this.dao;
		daoImpl = (TileScreenshotDaoImpl) tileScreenshotDao;
		// The delete is committed on its own, so a failure during the later insert leaves the key
		// with no row.
		daoImpl.database.assertNotMainThread();
		deleteStatement = daoImpl.deleteAdapter.acquire();
		deleteStatement.bindString(1, assetKey);
		try {
			daoImpl.database.beginTransaction();
			try {
				deleteStatement.executeUpdateDelete();
				daoImpl.database.setTransactionSuccessful();
			} finally {
				daoImpl.database.endTransaction();
			}
		} finally {
			// Releasing in finally returns the shared statement even when the delete throws.
			daoImpl.deleteAdapter.release(deleteStatement);
		}

		tileScreenshotDao = this.dao;
		builder = TileScreenshotEntity.builder();
		builder.setAssetKey(assetKey);
		builder.setTimestamp(clock.getCreatedAt());
		// homeVersion and packageVersion are not set here, so the row keeps the builder's empty
		// presets.
		builder.setLocale(Locale.getDefault().getDisplayName());
		entity = builder.build();

		// Insert the new row inside a transaction.
		daoImpl = (TileScreenshotDaoImpl) tileScreenshotDao;
		daoImpl.database.assertNotMainThread();
		daoImpl.database.beginTransaction();
		try {
			insertAdapter = daoImpl.insertAdapter;
			insertStatement = insertAdapter.acquire();
			try {
				// The bind indexes follow the INSERT's column order.
				if (entity.assetKey == null) {
					insertStatement.bindNull(1);
				} else {
					insertStatement.bindString(1, entity.assetKey);
				}
				insertStatement.bindLong(2, entity.timestamp);
				if (entity.locale == null) {
					insertStatement.bindNull(3);
				} else {
					insertStatement.bindString(3, entity.locale);
				}
				if (entity.homeVersion == null) {
					insertStatement.bindNull(4);
				} else {
					insertStatement.bindString(4, entity.homeVersion);
				}
				if (entity.packageVersion == null) {
					insertStatement.bindNull(5);
				} else {
					insertStatement.bindString(5, entity.packageVersion);
				}
				insertStatement.executeInsert();
			} finally {
				insertAdapter.release(insertStatement);
			}
			daoImpl.database.setTransactionSuccessful();
		} finally {
			daoImpl.database.endTransaction();
		}
	}

	public final boolean isFresh(String assetKey) {
		TileScreenshotDaoImpl daoImpl;
		RoomSQLiteQuery query;
		Cursor cursor;
		TileScreenshotEntity entity;

		// Only the first matching row is read; with no row, entity stays null and the result is
		// false.
		query = RoomSQLiteQuery.acquire("SELECT * FROM tile_screenshot WHERE asset_key = ?", 1);
		query.bindString(1, assetKey);
		daoImpl = (TileScreenshotDaoImpl) this.dao;
		daoImpl.database.assertNotMainThread();
		cursor = daoImpl.database.query(query);
		try {
			int assetKeyIndex = cursor.getColumnIndexOrThrow("asset_key");
			int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
			int localeIndex = cursor.getColumnIndexOrThrow("locale");
			int homeVersionIndex = cursor.getColumnIndexOrThrow("home_version");
			int packageVersionIndex = cursor.getColumnIndexOrThrow("package_version");
			entity = null;
			if (cursor.moveToFirst()) {
				String key = cursor.isNull(assetKeyIndex) ? null : cursor.getString(assetKeyIndex);
				long timestamp = cursor.getLong(timestampIndex);
				String localeName = cursor.isNull(localeIndex) ? null : cursor.getString(localeIndex);
				String homeVersion = cursor.isNull(homeVersionIndex) ? null : cursor.getString(homeVersionIndex);
				String packageVersion = cursor.isNull(packageVersionIndex) ? null : cursor.getString(packageVersionIndex);
				TileScreenshotEntityBuilder builder = TileScreenshotEntity.builder();
				builder.setAssetKey(key);
				builder.setTimestamp(timestamp);
				builder.setLocale(localeName);
				builder.setHomeVersion(homeVersion);
				builder.setPackageVersion(packageVersion);
				entity = builder.build();
			}
		} finally {
			// The cursor and query are released even if reading fails.
			cursor.close();
			query.release();
		}

        long delta = clock.getCreatedAt();
        Locale locale = Locale.getDefault();
		// Worked example: for a row saved at 1,000, a check at 86,400,999 passes, because the gap
		// 86,399,999 is below 86,400,000, while a check at 86,401,000 fails. A stored time later
		// than now also fails, as does a changed default locale.
		return (entity != null)
			&& (delta >= entity.timestamp)
			&& (delta - entity.timestamp < maxAgeMillis)
			&& (locale.getDisplayName().equals(entity.locale));
	}

	public TileScreenshotStore(TileScreenshotDao dao, ElapsedTimes clock) {
		this.dao = dao;
		this.clock = clock;
	}
}
