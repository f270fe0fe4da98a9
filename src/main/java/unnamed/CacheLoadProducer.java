package unnamed;

import javax.inject.Provider;
import com.google.common.util.concurrent.ListenableFuture;

public final class CacheLoadProducer extends kja {
  private final kiu entryProvider;

  @Override
  protected final ListenableFuture b() {
    return entryProvider.c();
  }

  @Override
  public final ListenableFuture a(Object serviceBinderObj) {
    ServiceBinder2 entry = (ServiceBinder2) serviceBinderObj;
    // Asks the data source for a fresh value, unlike the fetch producers, which take its stale
    // future.
    return ((DataSource) entry.serviceClass).getFreshFuture();
  }

  public CacheLoadProducer(Provider monitorProvider, Provider executorProvider,
      kiu entryProvider) {
    super(executorProvider, kjl.a(CacheLoadProducer.class), monitorProvider);
    this.entryProvider = kjg.c(entryProvider);
  }
}
