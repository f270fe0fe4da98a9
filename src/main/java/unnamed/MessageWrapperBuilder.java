/*
 * Builder for MessageWrapper, seeded with the default instance that MessageWrapper's static
 * initializer creates and registers.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageWrapperBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MessageWrapperBuilder() {
        super(MessageWrapper.DEFAULT_INSTANCE);
    }
}
