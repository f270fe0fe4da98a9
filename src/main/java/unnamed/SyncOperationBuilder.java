/*
 * Creates a protobuf lite builder based on SyncOperation's shared default; SyncOperation returns a
 * new one for request 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder of SyncOperation. */
public final class SyncOperationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SyncOperationBuilder() {
        super(SyncOperation.DEFAULT_INSTANCE);
    }
}
