/*
 * Protobuf-lite builder for CountersRecord, started from its shared default instance and returned
 * for code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CountersRecordBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public CountersRecordBuilder() {
        super(CountersRecord.DEFAULT_INSTANCE);
    }
}
