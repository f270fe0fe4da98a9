package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FloatHolderBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FloatHolderBuilder() {
        super(FloatHolder.DEFAULT_INSTANCE);
    }
}
