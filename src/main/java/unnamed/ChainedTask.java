package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeContext;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.AsyncFunction;
import android.util.SparseArray;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * kind picks the body that apply runs, and each constructor decides which types first, second and
 * third hold, so a constructor must be paired with its matching kind.
 */
public final class ChainedTask implements AsyncFunction {
  private final int kind;
  public final Object second;
  public final Object third;
  public final Object first;

  public final ListenableFuture apply(Object obj) {
    switch (this.kind) {
      case 0:
        Object obj2 = this.first;
        Object obj3 = this.second;
        Object obj4 = this.third;
        // Registrations that do not use accounts ignore the incoming account list.
        List<String> list = !((PackageRegistration) obj2).useAccounts ? ImmutableList.of("") : (List) obj;
        ImmutableList.Builder j = ImmutableList.builder();
        for (String str : list) {
          // Accounts that already have a controller for this package are skipped.
          if (!PhenotypeUpdateReceiver.controllers.containsKey(CompoundKey.of(obj3, str))) {
            SnapshotLoader b = new SnapshotLoader((PhenotypeContext) obj4, (String) obj3, str, ((PackageRegistration) obj2).registerOption);
            // With a sticky account, the snapshot loads for the account saved under the package
            // name, defaulting to "", while the later check still uses the loop's account.
            ListenableFuture b2 = b.load(((PackageRegistration) obj2).useStickyAccount ? StickyAccountPreferences.getPreferences(((PhenotypeContext) obj4).appContext).getString(((PackageRegistration) obj2).packageName, "") : str);
            ListenableFuture h = Futures.transformAsync(Futures.transformAsync(FluentFuture.from(b2), new DispatchFunction(b, 11), ((PhenotypeContext) obj4).executor()), new ConfigCheckTask((PhenotypeContext) obj4, b2, (PackageRegistration) obj2, str, 1), ((PhenotypeContext) obj4).executor());
            j.add(h);
          }
        }
        return CommonUtils.combineIterableNonFailing(j.build()).call(BluetoothNamesTask.TWO_DEVICE_NAMES_TASK, ((PhenotypeContext) obj4).executor());
      case 1:
        Object obj5 = this.first;
        Object obj6 = this.third;
        Object obj7 = this.second;
        SparseArray sparseArray = (SparseArray) obj;
        // Both collections are cleared and refilled inside one lock, so holders of the lock never
        // see them disagree.
        synchronized (((TileStateHandler) obj5).lock) {
          HashMap hashMap = new HashMap();
          // Old tiles are indexed by id before clearing so unchanged ones can be reused.
          for (Tile tile : (List<Tile>) ((TileStateHandler) obj5).tiles) {
            hashMap.put(tile.id, tile);
          }
          ((TileStateHandler) obj5).tiles.clear();
          ((TileStateHandler) obj5).tilesById.clear();
          for (TileEntry2 tileEntry2 : (List<TileEntry2>) obj7) {
            Tile tile2 = (Tile) hashMap.get(tileEntry2.tileId);
            Tile tile3 = (Tile) sparseArray.get(tileEntry2.tileId);
            Tile tile4 = (Tile) ((SparseArray) obj6).get(tileEntry2.tileId);
            // Per entry: the old tile if it still matches; else the tile from the input array;
            // else a new tile copied from third's array, with title, availability and order from
            // the entry; else the entry is dropped. Result order follows the entry list.
            Tile tile5 = (tile2 == null || !TileStateHandler.matches(tile2, tileEntry2)) ? tile3 != null ? tile3 : (tile4 != null ? new Tile(tile4.id, tile4.provider, tileEntry2.info.title, tile4.icon, tileEntry2.info.available, tileEntry2.info.order) : null) : tile2;
            if (tile5 != null) {
              ((TileStateHandler) obj5).tiles.add(tile5);
              ((TileStateHandler) obj5).tilesById.put(tile5.id, tile5);
            }
          }
        }
        return Futures.immediateFuture(null);
      case 2:
        Object obj8 = this.third;
        Object obj9 = this.first;
        Object obj10 = this.second;
        // Equal results from both futures mean nothing needs writing.
        if (CommonUtils.getDoneUnchecked((Future) obj9).equals(CommonUtils.getDoneUnchecked((Future) obj10))) {
          return Futures.immediateFuture(null);
        }
        FileDataStore fileDataStore = (FileDataStore) obj8;
        ListenableFuture listenableFuture = (ListenableFuture) obj10;
        ListenableFuture transformed = Futures.transformAsync(listenableFuture, TaskWrappers.wrap(new DataStoreTask(fileDataStore, listenableFuture, 13)), fileDataStore.executor);
        // Acquires and releases the store lock before handing back the transformed future.
        synchronized (fileDataStore.lock) {
        }
        return transformed;
      case 3:
        obj8 = this.third;
        obj9 = this.first;
        obj10 = this.second;
        // Kind 3 and the default both hand the function and executor to the store's update; the
        // default reaches the holder through the ambient controller.
        return ((DataStoreHolder) obj8).store.update((AsyncFunction) obj9, (Executor) obj10);
      default:
        obj8 = this.third;
        obj9 = this.first;
        obj10 = this.second;
        return ((DataStoreHolder) ((MultiTargetHolder) obj8).a).store.update((AsyncFunction) obj9, (Executor) obj10);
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

  public ChainedTask(PackageRegistration registration, String str, PhenotypeContext context, int i) {
    this.kind = i;
    this.first = registration;
    this.second = str;
    this.third = context;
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
