/*
 * Protobuf-lite builder seeded with StatusRecord2's default instance; StatusRecord2 returns it for
 * code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StatusRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StatusRecordBuilder() {
        super(StatusRecord2.DEFAULT_INSTANCE);
    }
}
