/*
 * Receives data events. For each buffer holding exactly one item, it freezes the item and waits
 * for the local node id before TileDataItemReader applies it. The callbacks run on a serial
 * executor, so configuration updates are applied one at a time. It also owns the
 * tile_config_last_modified_ms preference, which the reader uses to reject outdated updates.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
import android.content.SharedPreferences;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class TilesDataReader implements DataListener {
    public Cancellable tileConfigCache;
    public final Shim nodeConverter;
    public final ElapsedTimes clock;
    public final DatabaseTileConfigStore tileDataStore;
    public final SharedPreferences preferences;
    private final ListeningExecutorService executor;
    private final LocalNodeIdProvider nodeIdProvider;

    public TilesDataReader(Shim nodeConverter, LocalNodeIdProvider nodeIdProvider, DatabaseTileConfigStore databaseTileConfigStore, SharedPreferences preferences, ElapsedTimes clock, ExecutorProvider executorProvider) {
        this.nodeConverter = nodeConverter;
        this.nodeIdProvider = (LocalNodeIdProvider) Preconditions.checkNotNull(nodeIdProvider);
        this.tileDataStore = databaseTileConfigStore;
        this.preferences = preferences;
        this.clock = clock;
        this.executor = executorProvider.createSerialExecutor("TilesDataReaderThread");
    }

    /**
     * apply writes the preference asynchronously, without waiting for the disk.
     */
    public final void saveLastModified(long value) {
        this.preferences.edit().putLong("tile_config_last_modified_ms", value).apply();
    }

    @Override
    public final void onDataEvent(DataItemBufferView dataEvects) {
        // Buffers with zero items or several items are ignored entirely.
        if (dataEvects.getCount() == 1) {
            // Freezing makes a copy of the item that stays usable after the event buffer is
            // released.
            DataItem dataItem = (DataItem) dataEvects.getItem().freeze();
            ListenableFuture nodeFuture = this.nodeIdProvider.getNodeFuture();
            nodeFuture.addListener(new TileDataItemReader(this, nodeFuture, dataItem), this.executor);
        }
    }
}
