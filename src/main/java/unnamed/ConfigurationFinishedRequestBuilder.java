/*
 * Builder for ConfigurationFinishedRequest; reading its DEFAULT_INSTANCE triggers that class's
 * static setup before the base builder receives the instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigurationFinishedRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConfigurationFinishedRequestBuilder() {
        super(ConfigurationFinishedRequest.DEFAULT_INSTANCE);
    }
}
