package unnamed;

public final class ExperimentConfigBuilder extends MessageBuilder implements kdk {
    public ExperimentConfigBuilder() {
        super(ExperimentConfig.DEFAULT_INSTANCE);
    }
}
