/*
 * Builder for ListRecord, seeded with ListRecord.DEFAULT_INSTANCE from the static initializer.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ListRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListRecordBuilder() {
        super(ListRecord.DEFAULT_INSTANCE);
    }
}
