package unnamed;

public final class StatusReportBuilder extends MessageBuilder implements MessageOrBuilder {
    public StatusReportBuilder() {
        super(StatusReport.DEFAULT_INSTANCE);
    }
}
