/*
 * Builder for TimestampRangeMessage; its constructor passes that message's shared default instance
 * to GeneratedMessageLite.Builder as its starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimestampRangeMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimestampRangeMessageBuilder() {
        super(TimestampRangeMessage.DEFAULT_INSTANCE);
    }
}
