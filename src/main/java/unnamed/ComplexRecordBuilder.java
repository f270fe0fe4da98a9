/*
 * Builder for ComplexRecord; constructing it reads ComplexRecord.DEFAULT_INSTANCE, so that class
 * initializes first.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplexRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ComplexRecordBuilder() {
        super(ComplexRecord.DEFAULT_INSTANCE);
    }
}
