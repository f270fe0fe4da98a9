package unnamed;

public final class RecordBuilder2 extends MessageBuilder implements kdk {
  public RecordBuilder2() {
    super(Record2.defaultInstance);
  }
}
