package unnamed;

public final class EntryTimingBuilder extends kby
    implements kdk {
  public EntryTimingBuilder() {
    super(EntryTiming.DEFAULT_INSTANCE);
  }
}
