/*
 * Recomputes the visible tile list. initialize() queues it on the store's single-thread executor,
 * so the database query runs there instead of on the initializing thread.
 */
package com.google.android.clockwork.wcs.tiles.config;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

final class DatabaseTileConfigurationStore$3 extends AbstractCwRunnable {
    final DatabaseTileConfigurationStore this$0;

    public DatabaseTileConfigurationStore$3(DatabaseTileConfigurationStore databaseTileConfigurationStore) {
        super("DetermineVisibleTiles");
        this.this$0 = databaseTileConfigurationStore;
    }

    @Override // com.google.android.clockwork.common.concurrent.CwRunnable
    public final void run() {
        this.this$0.determineVisibleTiles();
    }
}
