/*
 * Builder for ReminderListResult messages, started from that message's default instance through
 * the protobuf lite builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builds a ReminderListResult. */
public final class ReminderListResultBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public ReminderListResultBuilder() {
        super(ReminderListResult.DEFAULT_INSTANCE);
    }
}
