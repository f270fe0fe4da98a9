package unnamed;

public final class WrapperBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public WrapperBuilder2() {
        super(Wrapper2.DEFAULT_INSTANCE);
    }
}
