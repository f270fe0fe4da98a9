package unnamed;

public final class CountMessageBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public CountMessageBuilder2() {
        super(CountMessage2.DEFAULT_INSTANCE);
    }
}
