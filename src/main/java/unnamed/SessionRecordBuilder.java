/*
 * Protobuf-lite builder seeded with SessionRecord's default instance; SessionRecord returns it for
 * code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionRecordBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public SessionRecordBuilder() {
        super(SessionRecord.DEFAULT_INSTANCE);
    }
}
