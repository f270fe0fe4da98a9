/*
 * Reloads the store's tile providers, then rebuilds the visible tile list from them, on the thread
 * that runs it. Swapping the two calls would match stored tiles against the previous provider
 * list.
 */
package com.google.android.clockwork.wcs.tiles.config;

public final class DatabaseTileConfigurationStore$$ExternalSyntheticLambda2 implements Runnable {
    public final DatabaseTileConfigurationStore f$0;

    public DatabaseTileConfigurationStore$$ExternalSyntheticLambda2(DatabaseTileConfigurationStore databaseTileConfigurationStore) {
        this.f$0 = databaseTileConfigurationStore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DatabaseTileConfigurationStore databaseTileConfigurationStore = this.f$0;
        databaseTileConfigurationStore.loadAvailableTiles();
        databaseTileConfigurationStore.determineVisibleTiles();
    }
}
