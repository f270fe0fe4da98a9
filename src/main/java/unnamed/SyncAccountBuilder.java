/*
 * Builder for SyncAccount that starts from its shared default instance, which it passes to the
 * library's base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder of SyncAccount. */
public final class SyncAccountBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SyncAccountBuilder() {
        super(SyncAccount.DEFAULT_INSTANCE);
    }
}
