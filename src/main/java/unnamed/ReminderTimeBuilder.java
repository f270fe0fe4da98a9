/*
 * Builder for ReminderTime, starting from the default whose four ints are all zero.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReminderTimeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ReminderTimeBuilder() {
        super(ReminderTime.DEFAULT_INSTANCE);
    }
}
