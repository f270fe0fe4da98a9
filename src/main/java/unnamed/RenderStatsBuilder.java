package unnamed;

public final class RenderStatsBuilder extends MessageBuilder implements kdk {
    public RenderStatsBuilder() {
        super(RenderStats.DEFAULT_INSTANCE);
    }
}
