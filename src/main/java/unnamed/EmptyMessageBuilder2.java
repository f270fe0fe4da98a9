package unnamed;

public final class EmptyMessageBuilder2 extends MessageBuilder implements kdk {
  public EmptyMessageBuilder2() {
    super(Envelope4.defaultInstance);
  }
}
