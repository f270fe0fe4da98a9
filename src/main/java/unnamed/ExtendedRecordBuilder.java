/*
 * Builder for ExtendedRecord, created around the default instance that ExtendedRecord's static
 * block assigns.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExtendedRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ExtendedRecordBuilder() {
        super(ExtendedRecord.DEFAULT_INSTANCE);
    }
}
