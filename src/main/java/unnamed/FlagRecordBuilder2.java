/*
 * Builder for FlagRecord2, constructed around FlagRecord2's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagRecordBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FlagRecordBuilder2() {
        super(FlagRecord2.DEFAULT_INSTANCE);
    }
}
