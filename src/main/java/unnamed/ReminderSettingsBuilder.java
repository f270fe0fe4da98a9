/*
 * Builder for ReminderSettings, seeded with the immutable default, so both enum fields start at 1.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReminderSettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ReminderSettingsBuilder() {
        super(ReminderSettings.DEFAULT_INSTANCE);
    }
}
