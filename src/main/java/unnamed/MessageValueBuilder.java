/*
 * Builder for MessageValue; its constructor gives the base class MessageValue's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MessageValueBuilder() {
        super(MessageValue.DEFAULT_INSTANCE);
    }
}
