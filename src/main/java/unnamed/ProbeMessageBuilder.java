package unnamed;

public final class ProbeMessageBuilder extends MessageBuilder implements kdk {
  public ProbeMessageBuilder() {
    super(ProbeMessage.defaultInstance);
  }
}
