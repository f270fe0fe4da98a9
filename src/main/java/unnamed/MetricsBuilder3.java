package unnamed;

public final class MetricsBuilder3 extends MessageBuilder implements MessageOrBuilder {
    public MetricsBuilder3() {
        super(Metrics3.DEFAULT_INSTANCE);
    }
}
