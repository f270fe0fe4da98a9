package unnamed;

public final class RangeBuilder extends MessageBuilder implements MessageOrBuilder {
    public RangeBuilder() {
        super(Range.DEFAULT_INSTANCE);
    }

}
