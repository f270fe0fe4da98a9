/*
 * Resets the tile configuration on the executor that runs it: removes the id counter, deletes
 * every stored tile row, then recomputes visible tiles. With an empty table and the counter read
 * as 0, that recomputation reseeds the default tiles and writes them back.
 */
package com.google.android.clockwork.wcs.tiles.config;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

final class DatabaseTileConfigurationStore$2 extends AbstractCwRunnable {
    final DatabaseTileConfigurationStore this$0;

    public DatabaseTileConfigurationStore$2(DatabaseTileConfigurationStore databaseTileConfigurationStore) {
        super("ResetTileConfigurationStore");
        this.this$0 = databaseTileConfigurationStore;
    }

    @Override // com.google.android.clockwork.common.concurrent.CwRunnable
    public final void run() {
        this.this$0.preferences.edit().remove("tile_id_auto_increment").apply();
        this.this$0.configDatabase.configDao().deleteAll();
        this.this$0.determineVisibleTiles();
    }
}
