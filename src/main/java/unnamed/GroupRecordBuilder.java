/*
 * Protobuf-lite builder seeded with GroupRecord's default instance; GroupRecord returns it for
 * code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GroupRecordBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public GroupRecordBuilder() {
        super(GroupRecord.DEFAULT_INSTANCE);
    }
}
