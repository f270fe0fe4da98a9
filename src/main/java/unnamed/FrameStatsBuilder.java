package unnamed;

public final class FrameStatsBuilder extends MessageBuilder implements kdk {
    public FrameStatsBuilder() {
        super(FrameStats.DEFAULT_INSTANCE);
    }
}
