/*
 * Runs a two-stage check as a chain of futures. The non-zero kind waits for a FlagSnapshot and
 * stops with null when its name is empty. Otherwise it reads the accounts store, maps the result
 * through PackageMatchFunction on the context's executor and chains a kind 0 task built from its
 * own fields. Kind 0 compares that result with the task's name and may then update the flag store.
 */
package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeContext;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Future;

public final class ConfigCheckTask implements AsyncFunction {
  private final int kind;
  public final PhenotypeContext context;
  public final Object value;
  public final PackageRegistration config;
  public final String name;

  public final ListenableFuture apply(Object obj) {
    switch (this.kind) {
      case 0:
        String str = this.name;
        PackageRegistration config = this.config;
        PhenotypeContext context = this.context;
        Object value = this.value;
        // Updates the flag store only when the result equals this task's name and no controller is
        // registered for that package and name; otherwise completes with Futures.immediateFuture(null).
        return !((String) obj).equals(str) ? Futures.immediateFuture(null) : PhenotypeUpdateReceiver.controllers.containsKey(CompoundKey.of(config.packageName, str)) ? Futures.immediateFuture(null) : context.flagStore().update(((FlagSnapshot) value).name);
      default:
        context = this.context;
        value = this.value;
        config = this.config;
        str = this.name;
        FlagSnapshot flagSnapshot = (FlagSnapshot) CommonUtils.getDoneUnchecked((Future) value);
        // An empty snapshot name ends the chain before the accounts store is read.
        if (flagSnapshot.name.isEmpty()) {
          return Futures.immediateFuture(null);
        }
        String str2 = config.packageName;
        ListenableFuture g = Futures.transform(FluentFuture.from(PhenotypeFiles.openAccountsStore(context).read()), new PackageMatchFunction(str2, 7), context.executor());
        // The second stage receives the resolved snapshot rather than its future, so it can use
        // the snapshot's name directly.
        return Futures.transformAsync(FluentFuture.from(g), new ConfigCheckTask(str, config, context, flagSnapshot, 0), context.executor());
    }
  }

  /**
   * Constructor for the first stage: value is a future expected to yield a FlagSnapshot.
   */
  public ConfigCheckTask(PhenotypeContext context, ListenableFuture listenableFuture, PackageRegistration registration, String str, int i) {
    this.kind = i;
    this.context = context;
    this.value = listenableFuture;
    this.config = registration;
    this.name = str;
  }

  public ConfigCheckTask(String str, PackageRegistration registration, PhenotypeContext context, FlagSnapshot flagSnapshot, int i) {
    this.kind = i;
    this.name = str;
    this.config = registration;
    this.context = context;
    this.value = flagSnapshot;
  }
}
