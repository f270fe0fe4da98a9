package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder
{
    public FlagBuilder() {
        super(Flag2.DEFAULT_INSTANCE);
    }
}
