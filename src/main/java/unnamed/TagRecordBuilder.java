/*
 * Builder for TagRecord, seeded with the default instance that TagRecord's static block creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TagRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TagRecordBuilder() {
        super(TagRecord.DEFAULT_INSTANCE);
    }
}
