package unnamed;

import javax.inject.Provider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public final class FreshnessCheckProducer extends kja {
  private final kiu timeProvider;
  private final kiu entryProvider;
  private final kiu keyProvider;
  private final kiu freshProvider;

  @Override
  protected final ListenableFuture b() {
    return igx.o(
        timeProvider.c(),
        entryProvider.c(),
        keyProvider.c());
  }

  @Override
  public final ListenableFuture a(Object resultObj) {
    List futures = (List) resultObj;

    // Positions follow b(): time, entry, key. The key input's value is read as the CacheResult.
    long cutoff = (Long) futures.get(0);
    ServiceBinder2 entry = (ServiceBinder2) futures.get(1);
    CacheResult result = (CacheResult) futures.get(2);
    kiu freshProvider = this.freshProvider;

    // Only a check result of 1 runs the fresh producer. Any other result completes at once without
    // it.
    return entry.checkFreshness(result, cutoff) == 1
        ? freshProvider.c()
        : SharedFutures.IMMEDIATE_FUTURE;
  }

  public FreshnessCheckProducer(Provider monitorProvider, Provider executorProvider, kiu timeProvider,
      kiu entryProvider, kiu keyProvider, kiu freshProvider) {
    super(executorProvider, kjl.a(FreshnessCheckProducer.class), monitorProvider);
    this.timeProvider = kjg.c(timeProvider);
    this.entryProvider = kjg.c(entryProvider);
    this.keyProvider = kjg.c(keyProvider);
    this.freshProvider = kjg.c(freshProvider);
  }
}
