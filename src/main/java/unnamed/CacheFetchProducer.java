package unnamed;

import javax.inject.Provider;
import com.google.common.util.concurrent.ListenableFuture;

public final class CacheFetchProducer extends kja {
  private final kiu entryProvider;

  @Override
  protected final ListenableFuture b() {
    return entryProvider.c();
  }

  @Override
  public final ListenableFuture a(Object serviceBinderObj) {
    ServiceBinder2 entry = (ServiceBinder2) serviceBinderObj;
    // Takes whatever the data source holds now, without asking for a fresh value as
    // CacheLoadProducer does.
    return ((DataSource) entry.serviceClass).getStaleFuture();
  }

  public CacheFetchProducer(Provider monitorProvider, Provider executorProvider,
      kiu entryProvider) {
    super(executorProvider, kjl.a(CacheFetchProducer.class), monitorProvider);
    this.entryProvider = kjg.c(entryProvider);
  }
}
