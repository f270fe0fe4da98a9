/*
 * Builder for FlagSnapshot that starts from the shared default instance and copies it on its first
 * write.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class FlagSnapshotBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder
{
    public FlagSnapshotBuilder() {
        super(FlagSnapshot.DEFAULT_INSTANCE);
    }
}
