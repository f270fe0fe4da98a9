package unnamed;

public final class SummaryBuilder extends MessageBuilder implements kdk {
  public SummaryBuilder() {
    super(Summary.defaultInstance);
  }
}
