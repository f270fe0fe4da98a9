/*
 * Builder for the SyncResult message, whatever its own name says, seeded with SyncResult's shared
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder of SyncResult. */
public final class SyncFieldBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SyncFieldBuilder() {
        super(SyncResult.DEFAULT_INSTANCE);
    }
}
