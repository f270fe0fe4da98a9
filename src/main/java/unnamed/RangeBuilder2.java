package unnamed;

public final class RangeBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public RangeBuilder2() {
        super(Range2.DEFAULT_INSTANCE);
    }
}
