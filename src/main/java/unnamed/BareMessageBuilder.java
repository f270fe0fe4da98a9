package unnamed;

public final class BareMessageBuilder extends MessageBuilder implements kdk {
  public BareMessageBuilder() {
    super(BareMessage.defaultInstance);
  }
}
