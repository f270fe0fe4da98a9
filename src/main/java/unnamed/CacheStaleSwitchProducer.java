package unnamed;

import javax.inject.Provider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/**
 * Decides which update, if any, must finish before a value is returned, using the entry's
 * freshness check against the cutoff.
 */
public final class CacheStaleSwitchProducer extends kja {
  private final kiu keyProvider;
  private final kiu timeProvider;
  private final kiu entryProvider;
  private final kiu missProvider;
  private final kiu staleProvider;

  @Override
  protected final ListenableFuture b() {
    return igx.o(
        keyProvider.c(),
        timeProvider.c(),
        entryProvider.c());
  }

  @Override
  public final ListenableFuture a(Object resultObj) {
    List futures = (List) resultObj;

    long cutoff = (Long) futures.get(0);
    ServiceBinder2 entry = (ServiceBinder2) futures.get(1);
    CacheResult result = (CacheResult) futures.get(2);
    kiu missProvider = this.missProvider;
    kiu staleProvider = this.staleProvider;

    ListenableFuture updateBeforeReturning;
    // Check value 1 runs the miss producer and 2 or 3 the stale producer. Any other value
    // completes at once with no update first.
    switch (entry.checkFreshness(result, cutoff) - 1) {
      case 0:
        updateBeforeReturning = missProvider.c();
        break;

      case 1:
      case 2:
        updateBeforeReturning = staleProvider.c();
        break;

      default:
        updateBeforeReturning = SharedFutures.IMMEDIATE_FUTURE;
        break;
    }

    return updateBeforeReturning;
  }

  public CacheStaleSwitchProducer(Provider monitorProvider, Provider executorProvider, kiu keyProvider,
      kiu timeProvider, kiu entryProvider, kiu missProvider,
      kiu staleProvider) {
    super(executorProvider, kjl.a(CacheStaleSwitchProducer.class), monitorProvider);
    this.keyProvider = kjg.c(keyProvider);
    this.timeProvider = kjg.c(timeProvider);
    this.entryProvider = kjg.c(entryProvider);
    this.missProvider = kjg.c(missProvider);
    this.staleProvider = kjg.c(staleProvider);
  }
}
