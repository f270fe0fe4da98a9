/*
 * Builder for Record; the base class starts it from Record's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RecordBuilder() {
        super(Record.DEFAULT_INSTANCE);
    }

}
