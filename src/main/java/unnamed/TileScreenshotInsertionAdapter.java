/*
 * Shared statement that writes one tile_screenshot row and replaces any row it conflicts with. The
 * five placeholders follow the column order asset_key, timestamp, locale, home_version,
 * package_version.
 */
package unnamed;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

final class TileScreenshotInsertionAdapter
        extends SharedSQLiteStatement {

    public TileScreenshotInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `tile_screenshot` (`asset_key`,`timestamp`,`locale`,`home_version`,`package_version`) VALUES (?,?,?,?,?)";
    }

}
