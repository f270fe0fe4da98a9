/*
 * Builder for MultiRecord, seeded with the default instance that MultiRecord's static block
 * creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MultiRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MultiRecordBuilder() {
        super(MultiRecord.DEFAULT_INSTANCE);
    }
}
