package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FlagBuilder2() {
        super(Flag3.DEFAULT_INSTANCE);
    }
}
