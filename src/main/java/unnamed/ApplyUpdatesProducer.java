package unnamed;

import javax.inject.Provider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class ApplyUpdatesProducer extends kja {
  private final kiu updatesProvider;

  @Override
  protected final ListenableFuture b() {
    return updatesProvider.c();
  }

  @Override
  public final ListenableFuture a(Object updatesObj) throws CacheException {
    Set<kit> updates = (Set<kit>) updatesObj;
    // The first failed update ends the loop with CacheException, and later updates are not
    // checked. An empty set returns at once.
    for (kit updatePromise : updates) {
      try {
        updatePromise.a();
      } catch (ExecutionException e) {
        throw new CacheException("Some cache updates failed");
      }
    }
    return Futures.immediateFuture(SharedFutures.INSTANCE);
  }

  public ApplyUpdatesProducer(Provider monitorProvider, Provider executorProvider,
      kiu updatesProvider) {
    super(executorProvider, kjl.a(ApplyUpdatesProducer.class), monitorProvider);
    this.updatesProvider = kjg.c(updatesProvider);
  }
}
