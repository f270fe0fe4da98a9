package unnamed;

public final class LabeledRangeBuilder extends MessageBuilder implements kdk {
  public LabeledRangeBuilder() {
    super(LabeledRange.defaultInstance);
  }
}
