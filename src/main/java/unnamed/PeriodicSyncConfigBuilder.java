package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for PeriodicSyncConfig, seeded with that class's shared default instance.
 */
public final class PeriodicSyncConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PeriodicSyncConfigBuilder() {
        super(PeriodicSyncConfig.defaultInstance);
    }
}
