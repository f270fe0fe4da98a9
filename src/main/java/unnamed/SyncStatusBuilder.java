/*
 * Creates a protobuf lite builder based on SyncStatus's shared default; SyncStatus returns a new
 * one for request 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder of SyncStatus. */
public final class SyncStatusBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SyncStatusBuilder() {
        super(SyncStatus.DEFAULT_INSTANCE);
    }
}
