package unnamed;

public final class EntryStateBuilder
    extends kby
    implements kdk {
  public EntryStateBuilder() {
    super(EntryToggles.DEFAULT_INSTANCE);
  }
}
