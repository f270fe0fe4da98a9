package unnamed;

public final class EntryCountBuilder
    extends kby
    implements kdk {
  public EntryCountBuilder() {
    super(EntryCounts.DEFAULT_INSTANCE);
  }
}
