package unnamed;

public final class EntryLayoutBuilder
    extends kby
    implements kdk {
  public EntryLayoutBuilder() {
    super(EntryLayout.DEFAULT_INSTANCE);
  }
}
