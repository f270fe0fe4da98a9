/*
 * Builder for EntryMessage; its constructor seeds GeneratedMessageLite.Builder with EntryMessage's
 * shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EntryMessageBuilder() {
        super(EntryMessage.DEFAULT_INSTANCE);
    }
}
