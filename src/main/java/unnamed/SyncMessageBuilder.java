/*
 * Builder for SyncMessage, seeded with its shared default instance; SyncMessage.bT returns a new
 * one when the library asks for a builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder of SyncMessage. */
public final class SyncMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SyncMessageBuilder() {
        super(SyncMessage.DEFAULT_INSTANCE);
    }
}
