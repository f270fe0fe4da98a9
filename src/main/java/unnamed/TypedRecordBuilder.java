/*
 * Builder for TypedRecord, seeded with the default instance that TypedRecord's static initializer
 * creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TypedRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TypedRecordBuilder() {
        super(TypedRecord.DEFAULT_INSTANCE);
    }
}
