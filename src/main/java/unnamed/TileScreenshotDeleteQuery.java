/*
 * Shared statement that deletes the tile_screenshot row for one asset key;
 * TileScreenshotStore.save binds the key at parameter 1.
 */
package unnamed;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

final class TileScreenshotDeleteQuery
        extends SharedSQLiteStatement {

    public TileScreenshotDeleteQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM tile_screenshot WHERE asset_key = ?";
    }
}
