/*
 * Builder for EmptyMessageTwo, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageTwoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageTwoBuilder() {
        super(EmptyMessageTwo.DEFAULT_INSTANCE);
    }
}
