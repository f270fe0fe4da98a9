package unnamed;

public final class NamedCountBuilder extends MessageBuilder implements kdk {
  public NamedCountBuilder() {
    super(NamedCount.defaultInstance);
  }
}
