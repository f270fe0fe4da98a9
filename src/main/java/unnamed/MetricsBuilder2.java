package unnamed;

public final class MetricsBuilder2 extends kby implements kdk {
    public MetricsBuilder2() {
        super(Metrics2.DEFAULT_INSTANCE);
    }
}
