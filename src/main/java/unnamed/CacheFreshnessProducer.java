package unnamed;

import javax.inject.Provider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public final class CacheFreshnessProducer extends kja {
  private final kiu keyProvider;
  private final kiu entryProvider;
  private final kiu freshProvider;
  private final kiu staleProvider;

  @Override
  protected final ListenableFuture b() {
    return igx.o(
        keyProvider.c(),
        freshProvider.c(),
        staleProvider.c());
  }

  @Override
  public final ListenableFuture a(Object resultObj) throws CacheException {
    List futures = (List) resultObj;

    // Positions follow b(): the fresh input supplies the cutoff and the stale input supplies the
    // entry.
    CacheResult result = (CacheResult) futures.get(0);
    kiu entryPromise = this.entryProvider;

    ServiceBinder2 entry = (ServiceBinder2) futures.get(2);
    long cutoff = (Long) futures.get(1);

    // Check values: 1 cannot occur here, 2 and 3 defer to the entry producer, and anything else
    // stores the result if the entry accepts it.
    switch (entry.checkFreshness(result, cutoff) - 1) {
      case 0:
        throw new IllegalStateException("unreachable");

      case 1:
      case 2:
        return entryPromise.c();

      default:
        if (entry.tryUpdate(result)) {
          return SharedFutures.IMMEDIATE_FUTURE;
        }
        throw new CacheException("Cache contains fresher data");
    }
  }

  public CacheFreshnessProducer(Provider monitorProvider,
      Provider executorProvider, kiu keyProvider, kiu entryProvider,
      kiu freshProvider, kiu staleProvider) {
    super(executorProvider, kjl.a(CacheFreshnessProducer.class), monitorProvider);
    this.keyProvider = kjg.c(keyProvider);
    this.entryProvider = kjg.c(entryProvider);
    this.freshProvider = kjg.c(freshProvider);
    this.staleProvider = kjg.c(staleProvider);
  }
}
