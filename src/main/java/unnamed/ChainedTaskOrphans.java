/*
 * Runs one of three future-building steps chosen by kind. Its inputs come from three untyped slots
 * whose meaning changes with the kind. The steps are per-account snapshot loading for a package
 * registration, a data store write that is skipped when two finished futures agree, and a store
 * update. Each result is a ListenableFuture whose work runs on an executor taken from the inputs.
 */
package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * The ChainedTask cases that no existing class constructs and the constructor that nothing calls,
 * whose parameter type is declared nowhere (split from it).
 * Out of the build.
 */
public final class ChainedTaskOrphans {
  /**
   * Selects the case of apply; only 0, 2 and 3 are handled.
   */
  private final int kind;
  public final Object second;
  public final Object third;
  public final Object first;

  public ChainedTaskOrphans(PackageRegistration registration, String str, PhenotypeContext context, int i) {
    this.kind = i;
    this.first = registration;
    this.second = str;
    this.third = context;
  }


    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
      case 0:
        Object obj2 = this.first;
        Object obj3 = this.second;
        Object obj4 = this.third;
        // A registration that does not use accounts is processed once, under the empty string as
        // its account. Otherwise obj must be the list of account strings.
        List<String> list = !((PackageRegistration) obj2).useAccounts ? ImmutableList.of("") : (List) obj;
        ImmutableList.Builder j = ImmutableList.builder();
        for (String str : list) {
          // Accounts that already have a controller under the (second, account) key are skipped,
          // so a repeated call starts no second load for them.
          if (!PhenotypeUpdateReceiver.controllers.containsKey(CompoundKey.of(obj3, str))) {
            SnapshotLoader b = new SnapshotLoader((PhenotypeContext) obj4, (String) obj3, str, ((PackageRegistration) obj2).registerOption);
            ListenableFuture b2 = b.load(((PackageRegistration) obj2).useStickyAccount ? StickyAccountPreferences.getPreferences(((PhenotypeContext) obj4).appContext).getString(((PackageRegistration) obj2).packageName, "") : str);
            // Each load is chained through two async steps on the context's executor: first the
            // loader's own step, then the config check for this account.
            ListenableFuture h = Futures.transformAsync(Futures.transformAsync(FluentFuture.from(b2), new DispatchFunction(b, 11), ((PhenotypeContext) obj4).executor()), new ConfigCheckTask((PhenotypeContext) obj4, b2, (PackageRegistration) obj2, str, 1), ((PhenotypeContext) obj4).executor());
            j.add(h);
          }
        }
        return CommonUtils.combineIterableNonFailing(j.build()).call(BluetoothNamesTask.TWO_DEVICE_NAMES_TASK, ((PhenotypeContext) obj4).executor());
      case 2:
        Object obj8 = this.third;
        Object obj9 = this.first;
        Object obj10 = this.second;
        // Both futures must already be done. When their values are equal there is nothing to
        // write, and an already completed null future is returned.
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
        // Here first is the update function and second the executor it runs on.
        return ((DataStoreHolder) obj8).store.update((AsyncFunction) obj9, (Executor) obj10);
        }
    }
}
