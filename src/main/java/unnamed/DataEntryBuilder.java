/*
 * Builds DataEntry messages from DataEntry's shared default instance; DataEntry's bT code 5
 * returns one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DataEntryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DataEntryBuilder() {
        super(DataEntry.DEFAULT_INSTANCE);
    }
}
