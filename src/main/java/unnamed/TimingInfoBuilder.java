package unnamed;

public final class TimingInfoBuilder extends MessageBuilder implements MessageOrBuilder {
    public TimingInfoBuilder() {
        super(TimingWindow.DEFAULT_INSTANCE);
    }
}
