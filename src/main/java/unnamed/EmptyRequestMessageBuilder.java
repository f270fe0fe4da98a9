/*
 * Builder for EmptyRequestMessage that begins from that class's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyRequestMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyRequestMessageBuilder() {
        super(EmptyRequestMessage.defaultInstance);
    }
}
