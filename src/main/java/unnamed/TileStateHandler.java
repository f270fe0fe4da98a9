/*
 * Holds the tile list, an index by id and a separate Jovi tile, all guarded by one lock object,
 * and builds Tile objects from provider info. Readers take short locked snapshots: getTile checks
 * the Jovi tile before the index, getTilesSnapshot copies the list, and dumpState prints both
 * under the lock. setTileSelected looks up the tile by id and sets its active flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TileStateHandler implements StateDumpable {

    /**
     * Ten minutes expressed in milliseconds: 600000.
     */
    public static final long CACHE_DURATION_MS = TimeUnit.MINUTES.toMillis(10L);

    private final PackageManager packageManager;
    public final ElapsedTimes tileContext;
    public final Object lock = new Object();
    public final List tiles = new ArrayList();
    public final SparseArray tilesById = new SparseArray();
    public Tile joviTile;
    public final Shim eventLogger;

    public TileStateHandler(
            PackageManager packageManager, ElapsedTimes tileContext, Shim eventLogger) {

        this.packageManager = packageManager;
        this.tileContext = tileContext;
        this.eventLogger = eventLogger;
    }

    /**
     * E.g. 137 becomes 100. Negative offsets round toward zero, so -37 becomes 0.
     */
    public int alignToBlock(int offset) {
        // aligning to block size of 50
        return offset - (offset % 50);
    }

    public Tile createTile(int id, TileProviderInfo tileProviderInfo) {
        SysUiStateHolder holder = new SysUiStateHolder(tileProviderInfo);
        TileProviderInfo source = (TileProviderInfo) holder.source;
        ComponentName provider = source.componentName;
        String name = source.tileLabel;
        Drawable tileIcon = holder.loadTileIcon(packageManager);
        // The type is read from the holder's source after loadTileIcon has run. A tile made from
        // its provider starts enabled; tiles from the tiles list take the entry's availability.
        TileProviderInfo reloadedSource = (TileProviderInfo) holder.source;
        return new Tile(
                id, provider, name, tileIcon, true, reloadedSource.tileType);
    }

    public Tile getTile(int id) {
        Tile tile;
        synchronized (lock) {
            // An id equal to the Jovi tile's id returns the Jovi tile even if tilesById holds the
            // same id; unknown ids give null.
            tile =
                    (joviTile == null || joviTile.id != id)
                            ? (Tile) tilesById.get(id)
                            : joviTile;
        }
        return tile;
    }

    @Override
    public void dumpState(IndentingPrinter printer, boolean shouldDumpData) {
        printer.println("TileStateHandler");
        printer.increaseIndent();
        synchronized (lock) {
            printer.println("Tiles");
            printer.increaseIndent();
            for (Tile tile : (List<Tile>) tiles) {
                printer.printlnObject(tile);
            }
            printer.decreaseIndent();
            if (joviTile != null) {
                printer.println("Jovi Tile");
                printer.increaseIndent();
                printer.printlnObject(joviTile);
                printer.decreaseIndent();
            } else {
                printer.println("No Jovi Tile");
            }
        }
        printer.decreaseIndent();
    }

    public List getTilesSnapshot() {
        ArrayList arrayList;
        synchronized (lock) {
            arrayList = new ArrayList(tiles);
        }
        return arrayList;
    }

    public Tile getJoviTile() {
        Tile tile;
        synchronized (lock) {
            tile = joviTile;
        }
        return tile;
    }

    public void setTileSelected(Tile tile, boolean selected) {
        synchronized (lock) {
            // getTile takes the same lock again, which Java monitors allow on one thread.
            Tile tileByIdLocked = getTile(tile.id);
            if (tileByIdLocked != null) {
                tileByIdLocked.active = selected;
            }
        }
    }

    /**
     * A null tile gives false. entry, its providerInfo, componentName and tileLabel must be
     * non-null, since fields and equals are read from them.
     */
    public static boolean matches(Tile tile, TileListEntry entry) {
        return tile != null
                && tile.id == entry.id
                && entry.providerInfo.componentName.equals(tile.provider)
                && entry.providerInfo.tileLabel.equals(tile.name);
    }
}
