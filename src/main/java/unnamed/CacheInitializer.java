package unnamed;

import javax.inject.Provider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public final class CacheInitializer extends kja {
  private final kiu keyProvider;
  private final kiu entryProvider;

  @Override
  protected final ListenableFuture b() {
    return igx.o(
        keyProvider.c(),
        entryProvider.c());
  }

  @Override
  public final ListenableFuture a(Object resultObj) throws CacheException {
    List futures = (List) resultObj;

    CacheResult result = (CacheResult) futures.get(0);
    ServiceBinder2 entry = (ServiceBinder2) futures.get(1);

    // Positions follow b(): result, then entry. If the entry refuses the result, initialization
    // fails with CacheException and does not complete.
    if (entry.tryUpdate(result)) {
      return SharedFutures.IMMEDIATE_FUTURE;
    }
    throw new CacheException("Could not initialize cache");
  }

  public CacheInitializer(Provider monitorProvider, Provider executorProvider, kiu keyProvider,
      kiu entryProvider) {
    super(executorProvider, kjl.a(CacheInitializer.class), monitorProvider);
    this.keyProvider = kjg.c(keyProvider);
    this.entryProvider = kjg.c(entryProvider);
  }
}
