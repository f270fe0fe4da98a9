package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ExperimentConfigBuilder extends GeneratedMessageLite.Builder implements kdk {
    public ExperimentConfigBuilder() {
        super(ExperimentConfig.DEFAULT_INSTANCE);
    }
}
