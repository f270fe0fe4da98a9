/*
 * Flag listener that acts only when the proto-tiles flag differs from the value the tile
 * configuration store last recorded. It updates the store's remembered value on the calling
 * thread, then queues a named update task on the store's single-thread executor.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore$$ExternalSyntheticLambda1;

final class LongLivedProcessInitializer$12 implements PhenotypeFlagListener {
    final LongLivedProcessInitializer this$0;

    public LongLivedProcessInitializer$12(LongLivedProcessInitializer longLivedProcessInitializer) {
        this.this$0 = longLivedProcessInitializer;
    }

    @Override
    public final boolean runOnMainThread() {
        return false;
    }

    @Override
    public final void onPhenotypeFlagsChanged() {
        DatabaseTileConfigurationStore databaseTileConfigurationStore = (DatabaseTileConfigurationStore) this.this$0.databaseTileConfigurationStore.get();
        // Comparing against wasProtoTilesFlagEnabled filters out notifications that leave this
        // flag unchanged. For example, false followed by false queues nothing.
        if (DatabaseTileConfigurationStore.isProtoTilesEnabled() != databaseTileConfigurationStore.wasProtoTilesFlagEnabled) {
            // The new value is recorded before the task is queued. A later notification carrying
            // the same value is therefore skipped even if the queued task has not run yet.
            databaseTileConfigurationStore.wasProtoTilesFlagEnabled = DatabaseTileConfigurationStore.isProtoTilesEnabled();
            databaseTileConfigurationStore.singleThreadBackgroundExecutor.execute(new WrappedCwRunnable("TileConfigurationStore#onPhenotypeFlagsUpdated", new DatabaseTileConfigurationStore$$ExternalSyntheticLambda1(databaseTileConfigurationStore)));
        }
    }
}
