/*
 * Builder for SyncCommand, seeded with its shared default instance through the library's base
 * Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SyncCommandBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SyncCommandBuilder() {
        super(SyncCommand.DEFAULT_INSTANCE);
    }
}
