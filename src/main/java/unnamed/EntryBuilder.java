/*
 * Builder for Entry, passing Entry's shared default instance to the base class constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EntryBuilder() {
        super(Entry.DEFAULT_INSTANCE);
    }

}
