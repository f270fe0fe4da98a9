/*
 * Builder for EntryListMessage; it passes EntryListMessage's shared default instance to
 * GeneratedMessageLite.Builder as the message it starts from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryListMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EntryListMessageBuilder() {
        super(EntryListMessage.DEFAULT_INSTANCE);
    }
}
