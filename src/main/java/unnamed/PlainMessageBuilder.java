package unnamed;

public final class PlainMessageBuilder extends MessageBuilder implements kdk {
  public PlainMessageBuilder() {
    super(PlainMessage.defaultInstance);
  }
}
