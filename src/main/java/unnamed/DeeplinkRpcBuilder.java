/*
 * Builder for DeeplinkRpcRequest, seeded with that class's shared default instance as its starting
 * message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeeplinkRpcBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeeplinkRpcBuilder() {
        super(DeeplinkRpcRequest.defaultInstance);
    }
}
