package unnamed;

public final class TimingInfoBuilder2 extends MessageBuilder implements kdk {
    public TimingInfoBuilder2() {
        super(TimingInfo.DEFAULT_INSTANCE);
    }
}
