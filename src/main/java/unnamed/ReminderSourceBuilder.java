/*
 * Builder for ReminderSource, seeded with the default, so accountType starts at 1 and strings
 * empty.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReminderSourceBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ReminderSourceBuilder() {
        super(ReminderSource.DEFAULT_INSTANCE);
    }
}
