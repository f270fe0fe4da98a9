package unnamed;

public final class EntryIdentityBuilder extends
    kby
    implements kdk {
  public EntryIdentityBuilder() {
    super(EntryMetrics.DEFAULT_INSTANCE);
  }
}
