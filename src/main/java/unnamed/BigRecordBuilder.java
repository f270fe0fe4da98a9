/*
 * Builder for BigRecord, seeded with the shared default instance that BigRecord's static block
 * creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BigRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BigRecordBuilder() {
        super(BigRecord.DEFAULT_INSTANCE);
    }
}
