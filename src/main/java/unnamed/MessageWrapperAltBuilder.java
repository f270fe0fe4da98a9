/*
 * Builder for MessageWrapperAlt, seeded with the default instance that MessageWrapperAlt's static
 * initializer creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageWrapperAltBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MessageWrapperAltBuilder() {
        super(MessageWrapperAlt.DEFAULT_INSTANCE);
    }
}
