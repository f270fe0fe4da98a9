package unnamed;

import com.google.android.clockwork.tiles.TileData;

/**
 * Publishes the agenda tile's data from the service's executor (split from DeferredTask2, whose
 * kind 6 it was).
 */
public final class AgendaTilePublishTask implements Runnable {
    final AgendaTileProviderService service;
    final int index;
    final TileData data;

    public AgendaTilePublishTask(AgendaTileProviderService service, int tileKey, TileData data) {
        this.service = service;
        this.index = tileKey;
        this.data = data;
    }

    @Override
    public final void run() {
        service.publishTile(index, data);
    }
}
