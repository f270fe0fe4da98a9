/*
 * Builder constructed on StringValueMessage's shared DEFAULT_INSTANCE and adding no methods of its
 * own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimelineBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimelineBuilder() {
        super(StringValueMessage.DEFAULT_INSTANCE);
    }
}
