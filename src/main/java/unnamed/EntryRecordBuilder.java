package unnamed;

public final class EntryRecordBuilder extends
    kby
    implements kdk {
  public EntryRecordBuilder() {
    super(EntryDetails.DEFAULT_INSTANCE);
  }
}
