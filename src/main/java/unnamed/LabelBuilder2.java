package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LabelBuilder2
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public LabelBuilder2() {
        super(ReminderNote.defaultInstance);
    }
}
