package unnamed;

public final class MetricsReportBuilder extends MessageBuilder implements MessageOrBuilder {
    public MetricsReportBuilder() {
        super(MetricsReport.DEFAULT_INSTANCE);
    }
}
