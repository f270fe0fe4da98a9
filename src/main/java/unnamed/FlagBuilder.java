package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FlagBuilder extends GeneratedMessageLite.Builder implements MessageView
{
    public FlagBuilder() {
        super(Flag2.DEFAULT_INSTANCE);
    }
}
