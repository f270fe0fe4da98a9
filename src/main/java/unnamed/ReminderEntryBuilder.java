/*
 * Builder for ReminderEntry that starts from its shared default instance and copies it on first
 * write.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReminderEntryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ReminderEntryBuilder() {
        super(ReminderEntry.DEFAULT_INSTANCE);
    }
}
