/*
 * Builder for FlagRecord, starting from the default instance that FlagRecord's static block
 * creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FlagRecordBuilder() {
        super(FlagRecord.DEFAULT_INSTANCE);
    }
}
