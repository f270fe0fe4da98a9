/*
 * Builder for LockConfigurationResult messages, started from the shared
 * LockConfigurationResult.DEFAULT_INSTANCE handed to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LockConfigurationResultBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LockConfigurationResultBuilder() {
        super(LockConfigurationResult.DEFAULT_INSTANCE);
    }
}
