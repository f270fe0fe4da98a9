/*
 * Builder for EmptyMessage, seeded with its default instance; EmptyMessage's dispatch case 4
 * creates one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilder() {
        super(EmptyMessage.DEFAULT_INSTANCE);
    }
}
