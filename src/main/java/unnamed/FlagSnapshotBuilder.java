package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagSnapshotBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder
{
    public FlagSnapshotBuilder() {
        super(FlagSnapshot.DEFAULT_INSTANCE);
    }
}
