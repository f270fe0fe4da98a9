/*
 * Builder for ConfigurationStartedRequest messages whose prototype is the shared
 * ConfigurationStartedRequest.DEFAULT_INSTANCE passed to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigurationStartedRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConfigurationStartedRequestBuilder() {
        super(ConfigurationStartedRequest.DEFAULT_INSTANCE);
    }
}
