/*
 * Protobuf-lite builder seeded with LimitRecord's default instance; LimitRecord returns it for
 * code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LimitRecordBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public LimitRecordBuilder() {
        super(LimitRecord.DEFAULT_INSTANCE);
    }
}
