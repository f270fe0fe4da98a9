/*
 * Builder for ReminderNote, started from the default instance that ReminderNote's static block
 * creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReminderNoteBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public ReminderNoteBuilder() {
        super(ReminderNote.defaultInstance);
    }
}
