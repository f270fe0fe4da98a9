/*
 * Builder for PairRecord, started from PairRecord's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PairRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PairRecordBuilder() {
        super(PairRecord.DEFAULT_INSTANCE);
    }
}
