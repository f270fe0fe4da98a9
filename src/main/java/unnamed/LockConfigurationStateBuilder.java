/*
 * Builder for LockConfigurationState messages whose starting prototype is the shared
 * LockConfigurationState.DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LockConfigurationStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LockConfigurationStateBuilder() {
        super(LockConfigurationState.DEFAULT_INSTANCE);
    }
}
