package unnamed;

public final class CachedValueProducer extends kja {
  private final kiu entryProvider;

  @Override
  protected final jur b() {
    return entryProvider.c();
  }

  @Override
  public final jur a(Object serviceBinderObj) {
    ServiceBinder2 entry = (ServiceBinder2) serviceBinderObj;
    Object cachedValue;
    // The read holds the entry's lock, pairing it with writers that hold the same lock.
    synchronized (entry.lock) {
      cachedValue = entry.latestResult;
    }
    return igx.r(cachedValue);
  }

  public CachedValueProducer(lda monitorProvider, lda executorProvider, kiu entryProvider) {
    super(executorProvider, kjl.a(CachedValueProducer.class), monitorProvider);
    this.entryProvider = kjg.c(entryProvider);
  }
}
