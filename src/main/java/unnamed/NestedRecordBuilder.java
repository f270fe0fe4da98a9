/*
 * Builder for NestedRecord that begins from its default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NestedRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NestedRecordBuilder() {
        super(NestedRecord.DEFAULT_INSTANCE);
    }
}
