/*
 * Builder for EmptyMessageOne that starts from the message's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageOneBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageOneBuilder() {
        super(EmptyMessageOne.DEFAULT_INSTANCE);
    }
}
