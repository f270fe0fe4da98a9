package unnamed;

public final class WrapperBuilder extends MessageBuilder implements MessageOrBuilder {
    public WrapperBuilder() {
        super(Wrapper.DEFAULT_INSTANCE);
    }

}
