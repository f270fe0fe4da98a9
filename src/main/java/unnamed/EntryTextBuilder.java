package unnamed;

public final class EntryTextBuilder extends
    kby
    implements kdk {
  public EntryTextBuilder() {
    super(EntryText.DEFAULT_INSTANCE);
  }
}
