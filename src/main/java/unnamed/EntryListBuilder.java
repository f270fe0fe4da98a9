package unnamed;

public final class EntryListBuilder extends kby
    implements kdk {
  public EntryListBuilder() {
    super(EntryIdentity.DEFAULT_INSTANCE);
  }
}
