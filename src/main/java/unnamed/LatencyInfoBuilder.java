package unnamed;

public final class LatencyInfoBuilder extends MessageBuilder implements kdk {
    public LatencyInfoBuilder() {
        super(LatencyInfo.DEFAULT_INSTANCE);
    }
}
