package unnamed;

public final class MarkerMessageBuilder2 extends MessageBuilder implements kdk {
  public MarkerMessageBuilder2() {
    super(MarkerMessage2.defaultInstance);
  }
}
