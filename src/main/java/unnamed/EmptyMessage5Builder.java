/*
 * Builder for EmptyMessage5 that starts from the message's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessage5Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessage5Builder() {
        super(EmptyMessage5.DEFAULT_INSTANCE);
    }
}
