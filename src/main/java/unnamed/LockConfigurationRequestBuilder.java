/*
 * Builder for LockConfigurationRequest, started from LockConfigurationRequest.DEFAULT_INSTANCE as
 * the base builder's prototype.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LockConfigurationRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LockConfigurationRequestBuilder() {
        super(LockConfigurationRequest.DEFAULT_INSTANCE);
    }
}
