/*
 * Builder for MediumRecord, starting from the default instance that MediumRecord's static block
 * creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MediumRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MediumRecordBuilder() {
        super(MediumRecord.DEFAULT_INSTANCE);
    }
}
