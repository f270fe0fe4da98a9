package unnamed;

public final class CacheFetchProducer extends kja {
  private final kiu entryProvider;

  @Override
  protected final jur b() {
    return entryProvider.c();
  }

  @Override
  public final jur a(Object serviceBinderObj) {
    ServiceBinder2 entry = (ServiceBinder2) serviceBinderObj;
    // Takes whatever the data source holds now, without asking for a fresh value as
    // CacheLoadProducer does.
    return ((DataSource) entry.serviceClass).getStaleFuture();
  }

  public CacheFetchProducer(lda monitorProvider, lda executorProvider,
      kiu entryProvider) {
    super(executorProvider, kjl.a(CacheFetchProducer.class), monitorProvider);
    this.entryProvider = kjg.c(entryProvider);
  }
}
