package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FlagSnapshotBuilder extends GeneratedMessageLite.Builder implements MessageView
{
    public FlagSnapshotBuilder() {
        super(FlagSnapshot.DEFAULT_INSTANCE);
    }
}
