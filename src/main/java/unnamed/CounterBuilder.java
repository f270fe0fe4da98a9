package unnamed;

public final class CounterBuilder extends MessageBuilder implements MessageOrBuilder {
    public CounterBuilder() {
        super(Counter.DEFAULT_INSTANCE);
    }

}
