package unnamed;

public final class CacheLoadProducer extends kja {
  private final kiu entryProvider;

  @Override
  protected final jur b() {
    return entryProvider.c();
  }

  @Override
  public final jur a(Object serviceBinderObj) {
    ServiceBinder2 entry = (ServiceBinder2) serviceBinderObj;
    // Asks the data source for a fresh value, unlike the fetch producers, which take its stale
    // future.
    return ((DataSource) entry.serviceClass).getFreshFuture();
  }

  public CacheLoadProducer(lda monitorProvider, lda executorProvider,
      kiu entryProvider) {
    super(executorProvider, kjl.a(CacheLoadProducer.class), monitorProvider);
    this.entryProvider = kjg.c(entryProvider);
  }
}
