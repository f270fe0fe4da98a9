package unnamed;

import javax.inject.Provider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CachedValueProducer extends kja {
  private final kiu entryProvider;

  @Override
  protected final ListenableFuture b() {
    return entryProvider.c();
  }

  @Override
  public final ListenableFuture a(Object serviceBinderObj) {
    ServiceBinder2 entry = (ServiceBinder2) serviceBinderObj;
    Object cachedValue;
    // The read holds the entry's lock, pairing it with writers that hold the same lock.
    synchronized (entry.lock) {
      cachedValue = entry.latestResult;
    }
    return Futures.immediateFuture(cachedValue);
  }

  public CachedValueProducer(Provider monitorProvider, Provider executorProvider, kiu entryProvider) {
    super(executorProvider, kjl.a(CachedValueProducer.class), monitorProvider);
    this.entryProvider = kjg.c(entryProvider);
  }
}
