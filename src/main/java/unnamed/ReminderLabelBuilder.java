/*
 * Builder for ReminderLabel, seeded with the label's immutable default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReminderLabelBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ReminderLabelBuilder() {
        super(ReminderLabel.DEFAULT_INSTANCE);
    }
}
