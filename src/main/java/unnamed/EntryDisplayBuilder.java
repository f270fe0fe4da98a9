package unnamed;

public final class EntryDisplayBuilder extends
    kby
    implements kdk {
  public EntryDisplayBuilder() {
    super(EntryDisplay.DEFAULT_INSTANCE);
  }
}
