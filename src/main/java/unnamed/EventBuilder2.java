package unnamed;

public final class EventBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public EventBuilder2() {
        super(Event2.DEFAULT_INSTANCE);
    }
}
