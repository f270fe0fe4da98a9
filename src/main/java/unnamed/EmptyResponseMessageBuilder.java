package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for EmptyResponseMessage, seeded with that class's shared default instance.
 */
public final class EmptyResponseMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyResponseMessageBuilder() {
        super(EmptyResponseMessage.defaultInstance);
    }
}
