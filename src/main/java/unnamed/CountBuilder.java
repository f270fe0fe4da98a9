package unnamed;

public final class CountBuilder extends MessageBuilder implements MessageOrBuilder {
    public CountBuilder() {
        super(Count.DEFAULT_INSTANCE);
    }
}
