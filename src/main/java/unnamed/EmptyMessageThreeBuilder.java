package unnamed;

public final class EmptyMessageThreeBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public EmptyMessageThreeBuilder() {
        super(EmptyMessageThree.DEFAULT_INSTANCE);
    }
}
