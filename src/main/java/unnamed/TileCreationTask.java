/*
 * Background task that turns each spec into a Tile through FunctionAdapter and returns the tiles
 * in a SparseArray keyed by tile id. When two specs yield the same id, the later tile replaces the
 * earlier one in the array. getName labels the task createNewTilesAsync.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwCallable;
import com.google.android.clockwork.common.concurrent.CwTaskName;
import android.util.SparseArray;

import java.util.stream.Collectors;

import java.util.Iterator;
import java.util.List;

/** Creates tiles from their specs and indexes them by id. */
public final class TileCreationTask implements CwCallable {
    public final TileStateHandler handler;
    /**
     * Specs are mapped in list order.
     */
    final List specs;

    @Override
    public Object call() {
        List tileList =
                (List)
                        specs.stream()
                                .map(new FunctionAdapter(this, 10))
                                .collect(Collectors.toList());
        SparseArray tilesById = new SparseArray();
        Iterator iterator = tileList.iterator();
        while (iterator.hasNext()) {
            Tile tile = (Tile) iterator.next();
            tilesById.put(tile.id, tile);
        }
        return tilesById;
    }

    @Override
    public CwTaskName getName() {
        return new CwTaskName("createNewTilesAsync");
    }

    public TileCreationTask(TileStateHandler handler, List specs) {
        this.handler = handler;
        this.specs = specs;
    }
}
