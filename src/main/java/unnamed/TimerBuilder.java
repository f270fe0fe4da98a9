package unnamed;

public final class TimerBuilder extends MessageBuilder implements MessageOrBuilder {
    public TimerBuilder() {
        super(Timer2.DEFAULT_INSTANCE);
    }

}
