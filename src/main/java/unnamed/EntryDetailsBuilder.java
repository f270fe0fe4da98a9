package unnamed;

public final class EntryDetailsBuilder
    extends kby
    implements kdk {
  public EntryDetailsBuilder() {
    super(EntryConfig.DEFAULT_INSTANCE);
  }
}
