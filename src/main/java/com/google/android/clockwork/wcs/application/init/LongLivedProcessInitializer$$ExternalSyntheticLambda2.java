/*
 * Package-change listener that, for every action and replacing value, queues a
 * DatabaseTileConfigurationStore$1 task for the package on the store's single-thread background
 * executor.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.wearable.content.OnPackageChangeListener;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore$1;

public final class LongLivedProcessInitializer$$ExternalSyntheticLambda2 implements OnPackageChangeListener {
    public final LongLivedProcessInitializer f$0;

    public LongLivedProcessInitializer$$ExternalSyntheticLambda2(LongLivedProcessInitializer longLivedProcessInitializer) {
        this.f$0 = longLivedProcessInitializer;
    }

    @Override
    public final void onPackageChange(String action, String packageName, boolean replacing) {
        DatabaseTileConfigurationStore databaseTileConfigurationStore = (DatabaseTileConfigurationStore) this.f$0.databaseTileConfigurationStore.get();
        // Using the single-thread executor keeps this task in order with the store's other work on
        // that executor. The listener returns before the task runs.
        databaseTileConfigurationStore.singleThreadBackgroundExecutor.execute(new DatabaseTileConfigurationStore$1(databaseTileConfigurationStore, packageName));
    }
}
