package unnamed;

public final class WrapperBuilder3 extends MessageBuilder implements MessageOrBuilder {
    public WrapperBuilder3() {
        super(Wrapper3.defaultInstance);
    }
}
