/*
 * Builder for CountMessage; its constructor hands CountMessage's shared default instance to
 * GeneratedMessageLite.Builder as the starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CountMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CountMessageBuilder() {
        super(CountMessage.DEFAULT_INSTANCE);
    }
}
