package unnamed;

import javax.inject.Provider;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public final class FetchResultProducer extends kja {
  private final kiu keyProvider;
  private final kiu entryProvider;

  @Override
  protected final ListenableFuture b() {
    return igx.o(keyProvider.c(), entryProvider.c());
  }

  @Override
  public final ListenableFuture a(Object resultObj) {
    List futures = (List) resultObj;

    SharedFutures key = (SharedFutures) futures.get(0);
    ServiceBinder2 entry = (ServiceBinder2) futures.get(1);
    // Makes the same stale-future call as CacheFetchProducer, but this step also waits on the key
    // input listed in b().
    return ((DataSource) entry.serviceClass).getStaleFuture();
  }

  public FetchResultProducer(Provider monitorProvider, Provider executorProvider, kiu keyProvider,
      kiu entryProvider) {
    super(executorProvider, kjl.a(FetchResultProducer.class), monitorProvider);
    this.keyProvider = kjg.c(keyProvider);
    this.entryProvider = kjg.c(entryProvider);
  }
}
