package unnamed;

public final class EntryFlagsBuilder extends kby
    implements kdk {
  public EntryFlagsBuilder() {
    super(EntryFlags.DEFAULT_INSTANCE);
  }
}
