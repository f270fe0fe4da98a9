/*
 * Creates builders for CapabilityConfig by passing its registered default instance to the
 * library's builder base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CapabilityConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CapabilityConfigBuilder() {
        super(CapabilityConfig.defaultInstance);
    }
}
