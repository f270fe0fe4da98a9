package unnamed;

public final class TripleStringBuilder extends MessageBuilder implements kdk {
  public TripleStringBuilder() {
    super(TripleString.defaultInstance);
  }
}
