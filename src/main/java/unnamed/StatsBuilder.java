package unnamed;

public final class StatsBuilder extends kby implements kdk {
    public StatsBuilder() {
        super(Stats.DEFAULT_INSTANCE);
    }
}
