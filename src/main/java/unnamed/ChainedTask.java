/*
 * Runs one of two asynchronous steps chosen by kind. Kind 1 rebuilds a TileStateHandler's tile
 * list and id index under its lock, in the order of an entry list, then completes with null. Any
 * other kind passes the stored function and executor to the store.updateData of a DataStoreHolder.
 * The constructors assign first, second and third to different roles, so the branch that runs must
 * match the constructor used.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import android.util.SparseArray;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class ChainedTask implements AsyncFunction {
  private final int kind;
  public final Object second;
  public final Object third;
  public final Object first;

  public final ListenableFuture apply(Object obj) {
    switch (this.kind) {
      case 1:
        Object obj5 = this.first;
        Object obj6 = this.third;
        Object obj7 = this.second;
        SparseArray sparseArray = (SparseArray) obj;
        synchronized (((TileStateHandler) obj5).lock) {
          // Old tiles are indexed by id before the lists are cleared, so a matching one can be
          // reused.
          HashMap hashMap = new HashMap();
          for (Tile tile : (List<Tile>) ((TileStateHandler) obj5).tiles) {
            hashMap.put(tile.id, tile);
          }
          ((TileStateHandler) obj5).tiles.clear();
          ((TileStateHandler) obj5).tilesById.clear();
          for (TileListEntry tileEntry2 : (List<TileListEntry>) obj7) {
            Tile tile2 = (Tile) hashMap.get(tileEntry2.id);
            Tile tile3 = (Tile) sparseArray.get(tileEntry2.id);
            Tile tile4 = (Tile) ((SparseArray) obj6).get(tileEntry2.id);
            // The old tile is used if matches accepts it for this entry. Otherwise the tile from
            // the argument array is used. Failing that, a new tile keeps id, provider and icon
            // from the third array's tile and takes label, availability and type from the entry.
            // Example: entry 4 whose old tile no longer matches, missing from the argument array
            // but present in the third, gets a rebuilt tile with the entry's label.
            Tile tile5 = (tile2 == null || !TileStateHandler.matches(tile2, tileEntry2)) ? tile3 != null ? tile3 : (tile4 != null ? new Tile(tile4.id, tile4.provider, tileEntry2.providerInfo.tileLabel, tile4.icon, tileEntry2.available, tileEntry2.providerInfo.tileType) : null) : tile2;
            // Entries with no tile from any source are dropped, so the result can be shorter than
            // the entry list.
            if (tile5 != null) {
              ((TileStateHandler) obj5).tiles.add(tile5);
              ((TileStateHandler) obj5).tilesById.put(tile5.id, tile5);
            }
          }
        }
        return Futures.immediateFuture(null);
      default:
        Object obj8 = this.third;
        Object obj9 = this.first;
        Object obj10 = this.second;
        // Requires third to be a MultiTargetHolder whose a field is a DataStoreHolder; the
        // returned future is the one updateData yields.
        return ((DataStoreHolder) ((MultiTargetHolder) obj8).a).store.updateData((AsyncFunction) obj9, (Executor) obj10);
    }
  }

  public ChainedTask(MultiTargetHolder ambientController, AsyncFunction asyncFunction, Executor executor, int i) {
    this.kind = i;
    this.third = ambientController;
    this.first = asyncFunction;
    this.second = executor;
  }

  public ChainedTask(TileStateHandler tileStateHandler, SparseArray sparseArray, ImmutableList list, int i) {
    this.kind = i;
    this.first = tileStateHandler;
    this.third = sparseArray;
    this.second = list;
  }

  public ChainedTask(FileDataStore fileDataStore, ListenableFuture listenableFuture, ListenableFuture listenableFuture2, int i) {
    this.kind = i;
    this.third = fileDataStore;
    this.first = listenableFuture;
    this.second = listenableFuture2;
  }

  public ChainedTask(DataStoreHolder dataStoreHolder, AsyncFunction asyncFunction, Executor executor, int i) {
    this.kind = i;
    this.third = dataStoreHolder;
    this.first = asyncFunction;
    this.second = executor;
  }
}
