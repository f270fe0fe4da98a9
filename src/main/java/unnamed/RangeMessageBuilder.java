/*
 * Builder for RangeMessage; its constructor seeds GeneratedMessageLite.Builder with RangeMessage's
 * shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RangeMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RangeMessageBuilder() {
        super(RangeMessage.DEFAULT_INSTANCE);
    }
}
