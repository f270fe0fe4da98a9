/*
 * Builder for EntryValue, started from EntryValue's default instance, which is handed to the base
 * class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EntryValueBuilder() {
        super(EntryValue.DEFAULT_INSTANCE);
    }
}
