/*
 * Builder for ReminderList, starting from the default instance with the shared empty list.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReminderListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ReminderListBuilder() {
        super(ReminderList.DEFAULT_INSTANCE);
    }
}
