package unnamed;

public final class RangeInfoBuilder extends MessageBuilder implements MessageOrBuilder {
    public RangeInfoBuilder() {
        super(RangeInfo.DEFAULT_INSTANCE);
    }
}
