/*
 * Builder for ExperimentConfig that passes ExperimentConfig's shared default instance to its base
 * class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExperimentConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ExperimentConfigBuilder() {
        super(ExperimentConfig.DEFAULT_INSTANCE);
    }
}
