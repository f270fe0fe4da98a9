package unnamed;

public final class TimelineBuilder extends MessageBuilder implements MessageOrBuilder {
    public TimelineBuilder() {
        super(StringValueMessage.DEFAULT_INSTANCE);
    }
}
