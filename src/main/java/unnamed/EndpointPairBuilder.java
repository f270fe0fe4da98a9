/*
 * Builder for EndpointPair that starts from the message's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EndpointPairBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public EndpointPairBuilder() {
        super(EndpointPair.defaultInstance);
    }
}
