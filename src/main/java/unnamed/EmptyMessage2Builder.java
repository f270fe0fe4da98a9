/*
 * Builder for EmptyMessage2 that starts from the message's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessage2Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessage2Builder() {
        super(EmptyMessage2.defaultInstance);
    }
}
