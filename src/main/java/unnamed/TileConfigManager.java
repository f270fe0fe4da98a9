package unnamed;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * The tile configuration manager: owns the tile configuration store, loads it once on first use
 * and hands the visible tiles to the tiles tray as TileListEntry lists (TileConfigAccess wraps it).
 */
public final class TileConfigManager {
    public final DatabaseTileConfigStore store;
    public final Provider2 listenerManager;
    private boolean loaded;

    public TileConfigManager(DatabaseTileConfigStore store, Provider2 listenerManager) {
        this.store = store;
        this.listenerManager = listenerManager;
    }

    /** Loads the available and visible tiles the first time only; later calls do nothing. */
    public final void ensureLoaded() {
        if (!this.loaded) {
            this.loaded = true;
            this.store.initialize();
        }
    }

    /**
     * One available entry per visible tile instance, in order, with no contents yet. An instance
     * names no settings component, so the entries carry none.
     */
    public static ImmutableList toTileList(List tiles) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Object tile : tiles) {
            TileInstance instance = (TileInstance) tile;
            builder.add(new TileListEntry(instance.getId(), CompanionUtil.toTileModel(instance.getTileProvider()), true, null, null));
        }
        return builder.build();
    }
}
