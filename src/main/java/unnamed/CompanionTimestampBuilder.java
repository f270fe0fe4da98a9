/*
 * Builder for CompanionTimestamp messages, seeded with the shared
 * CompanionTimestamp.DEFAULT_INSTANCE as its starting prototype.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CompanionTimestampBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CompanionTimestampBuilder() {
        super(CompanionTimestamp.DEFAULT_INSTANCE);
    }
}
